/*
 * Reads a JSON array into a BitSet, setting bit i when the i-th element is true, a nonzero number
 * or a string holding a nonzero integer. Writes a BitSet back as 0/1 numbers up to its length.
 */
package app.core;

import java.io.IOException;
import java.util.BitSet;

/**
 * Adapt a highly-compressed boolean array from Json arrays to {@link BitSet}s.
 */
public class BitSetAdapter extends JsonAdapter2<BitSet> {

    @Override
    public BitSet read(JsonReader2 in) throws IOException {
        BitSet bitset = new BitSet();

        int i = 0;
        in.beginArray();
        JsonToken2 tokenType = in.peek();
        while (tokenType != JsonToken2.END_ARRAY) {
            boolean set;
            switch (tokenType) {
                case NUMBER:
                    int intValue = in.nextInt();
                    // The int is widened and compared to 0.0, so any nonzero integer sets the bit.
                    set = (intValue != 0.0);
                    break;
                case BOOLEAN:
                    set = in.nextBoolean();
                    break;
                case STRING:
                    // if str == 0 then set to false, else set to true
                    // a str that is not a number is an error
                    String str = in.nextString();
                    int intSet;
                    try {
                        intSet = Integer.parseInt(str);
                    } catch (NumberFormatException e) {
                        throw new JsonParseException2("Error: Expecting: bitset number value (1, 0), Found: " + str);
                    }
                    set = intSet != 0;
                    break;
                default:
                    // Null, nested arrays and objects are rejected.
                    throw new JsonParseException2("Invalid bitset value type: " + tokenType);
            }
            if (set) {
                bitset.set(i);
            }
            // The index advances for false entries too, so [1,0,"3"] sets bits 0 and 2.
            ++i;
            tokenType = in.peek();
        }
        in.endArray();

        return bitset;
    }

    @Override
    public void write(JsonWriter2 out, BitSet src) throws IOException {
        out.beginArray();

        // length() is one past the highest set bit, so trailing false bits are dropped: bits {0,2}
        // write [1,0,1].
        int length = src.length();
        for (int i = 0; i < length; ++i) {
            int value = (src.get(i)) ? 1 : 0;
            out.value((long) value);
        }

        out.endArray();
    }

}
