/*
 * A registry of JSON type adapters written against Gson's TypeAdapter API, most paired with a
 * factory built by one of four helpers. The single-type helpers wrap ExactTypeFactory and
 * SingleTypeFactory2, the primitive-and-boxed helper wraps ExactPairTypeFactory, and the
 * class-and-subclass helper wraps SingleTypeFactory. All fields are static finals set top to
 * bottom, so each factory must stay below the adapter it captures. EnumTypeAdapter maps enum
 * constants to and from strings using the SerializedKey annotation.
 */
package app.core;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Currency;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.stream.JsonWriter;

/**
 * 类型适配器提供类
 */
public final class TypeAdapters {

    /**
     * nullSafe makes Gson handle null itself: a null value is written as JSON null and a JSON null
     * is read as null without calling the wrapped adapter; BitSet, the atomic types and Currency
     * get the same wrapping below.
     */
    public static final TypeAdapter<Class> CLASS_ADAPTER = new ClassTypeAdapter().nullSafe();
    public static final TypeAdapterFactory CLASS_FACTORY = newFactory(Class.class, CLASS_ADAPTER);

    public static final TypeAdapter<BitSet> BITSET_ADAPTER = new BitSetAdapter().nullSafe();
    public static final TypeAdapterFactory BITSET_FACTORY = newFactory(BitSet.class, BITSET_ADAPTER);

    /**
     * Not wrapped with nullSafe here, so any null handling is left to BooleanTypeAdapter itself,
     * as with the other unwrapped adapters.
     */
    public static final TypeAdapter<Boolean> BOOLEAN_ADAPTER = new BooleanTypeAdapter();

    /**
     * Has no factory in this class; BOOLEAN_FACTORY registers BOOLEAN_ADAPTER for both boolean and
     * Boolean.
     */
    public static final TypeAdapter<Boolean> BOOLEAN_ADAPTER_PRIMITIVE = new BooleanPrimitiveTypeAdapter();
    public static final TypeAdapterFactory BOOLEAN_FACTORY = newFactory(boolean.class, Boolean.class, BOOLEAN_ADAPTER);

    public static final TypeAdapter<Number> BYTE_ADAPTER = new ByteTypeAdapter();
    /**
     * Registers one adapter under both the primitive and the boxed class, as the boolean, short,
     * int and char factories also do.
     */
    public static final TypeAdapterFactory BYTE_FACTORY = newFactory(byte.class, Byte.class, BYTE_ADAPTER);


    public static final TypeAdapter<Number> SHORT_ADAPTER = new ShortTypeAdapter();
    public static final TypeAdapterFactory SHORT_FACTORY = newFactory(short.class, Short.class, SHORT_ADAPTER);

    public static final TypeAdapter<Number> INTEGER_ADAPTER = new NumberTypeAdapter();
    public static final TypeAdapterFactory INTEGER_FACTORY = newFactory(int.class, Integer.class, INTEGER_ADAPTER);

    public static final TypeAdapter<AtomicInteger> ATOMIC_INTEGER_ADAPTER = new AtomicIntegerAdapter().nullSafe();

    public static final TypeAdapterFactory ATOMIC_INTEGER_FACTORY = newFactory(AtomicInteger.class, ATOMIC_INTEGER_ADAPTER);
    public static final TypeAdapter<AtomicBoolean> ATOMIC_BOOLEAN_ADAPTER = new AtomicBooleanAdapter().nullSafe();
    public static final TypeAdapterFactory ATOMIC_BOOLEAN_FACTORY = newFactory(AtomicBoolean.class, ATOMIC_BOOLEAN_ADAPTER);
    public static final TypeAdapter<AtomicIntegerArray> ATOMIC_INTEGER_ARRAY_ADAPTER = new AtomicIntegerArrayAdapter().nullSafe();


    public static final TypeAdapterFactory ATOMIC_INTEGER_ARRAY_FACTORY = newFactory(AtomicIntegerArray.class, ATOMIC_INTEGER_ARRAY_ADAPTER);
    /**
     * NUMBER_ADAPTER2, FLOAT_ADAPTER and NUMBER_ADAPTER3 get no factory here; only NUMBER_ADAPTER4
     * is registered, for Number.
     */
    public static final TypeAdapter<Number> NUMBER_ADAPTER2 = new NumberTypeAdapter2();


    public static final TypeAdapter<Number> FLOAT_ADAPTER = new FloatTypeAdapter();
    public static final TypeAdapter<Number> NUMBER_ADAPTER3 = new NumberTypeAdapter3();
    public static final TypeAdapter<Number> NUMBER_ADAPTER4 = new NumberTypeAdapter4();
    public static final TypeAdapterFactory NUMBER_FACTORY = newFactory(Number.class, NUMBER_ADAPTER4);

    public static final TypeAdapter<Character> CHARACTER_ADAPTER = new CharacterTypeAdapter();
    public static final TypeAdapterFactory CHARACTER_FACTORY = newFactory(char.class, Character.class, CHARACTER_ADAPTER);

    public static final TypeAdapter<String> STRING_ADAPTER = new StringTypeAdapter();
    /**
     * The BigDecimal and BigInteger adapters have no factory in this class.
     */
    public static final TypeAdapter<BigDecimal> BIG_DECIMAL_ADAPTER = new BigDecimalTypeAdapter();
    public static final TypeAdapter<BigInteger> BIG_INTEGER_ADAPTER = new BigIntegerAdapter();
    public static final TypeAdapterFactory STRING_FACTORY = newFactory(String.class, STRING_ADAPTER);
    public static final TypeAdapter<StringBuilder> STRING_BUILDER_ADAPTER = new StringBuilderTypeAdapter();
    public static final TypeAdapterFactory STRING_BUILDER_FACTORY = newFactory(StringBuilder.class, STRING_BUILDER_ADAPTER);

    public static final TypeAdapter<StringBuffer> STRING_BUFFER_ADAPTER = new StringBufferTypeAdapter();

    public static final TypeAdapterFactory STRING_BUFFER_FACTORY = newFactory(StringBuffer.class, STRING_BUFFER_ADAPTER);

    public static final TypeAdapter<URL> URL_ADAPTER = new UrlTypeAdapter();

    public static final TypeAdapterFactory URL_FACTORY = newFactory(URL.class, URL_ADAPTER);
    public static final TypeAdapter<URI> URI_ADAPTER = new UriTypeAdapter();

    public static final TypeAdapterFactory URI_FACTORY = newFactory(URI.class, URI_ADAPTER);
    public static final TypeAdapter<InetAddress> INET_ADDRESS_ADAPTER = new InetAddressAdapter();

    /**
     * Uses the two-argument newFactory2, which builds SingleTypeFactory2 rather than
     * ExactTypeFactory; JSON_ELEMENT_FACTORY does the same.
     */
    public static final TypeAdapterFactory INET_ADDRESS_FACTORY = newFactory2(InetAddress.class, INET_ADDRESS_ADAPTER);

    public static final TypeAdapter<UUID> UUID_ADAPTER = new UuidAdapter();
    public static final TypeAdapterFactory UUID_FACTORY = newFactory(UUID.class, UUID_ADAPTER);
    public static final TypeAdapter<Currency> CURRENCY_ADAPTER = new CurrencyTypeAdapter().nullSafe();
    public static final TypeAdapterFactory CURRENCY_FACTORY = newFactory(Currency.class, CURRENCY_ADAPTER);

    /**
     * A factory instance with no matching adapter constant, like ENUM_FACTORY below.
     */
    public static final TypeAdapterFactory OBJECT_FACTORY = new ObjectTypeAdapterFactory();

    public static final TypeAdapter<Calendar> CALENDAR_ADAPTER = new CalendarTypeAdapter();
    /**
     * The three-argument newFactory2 pairs Calendar with its GregorianCalendar subclass under one
     * adapter.
     */
    public static final TypeAdapterFactory CALENDAR_FACTORY = newFactory2(Calendar.class, GregorianCalendar.class, CALENDAR_ADAPTER);

    public static final TypeAdapter<Locale> LOCALE_ADAPTER = new LocaleTypeAdapter();
    public static final TypeAdapterFactory LOCALE_FACTORY = newFactory(Locale.class, LOCALE_ADAPTER);

    public static final TypeAdapter<JsonNode> JSON_ELEMENT_ADAPTER = new JsonElementAdapter();
    public static final TypeAdapterFactory JSON_ELEMENT_FACTORY = newFactory2(JsonNode.class, JSON_ELEMENT_ADAPTER);

    public static final TypeAdapterFactory ENUM_FACTORY = new EnumTypeAdapterFactory();

    public static <TT> TypeAdapterFactory newFactory(Class<TT> type, TypeAdapter<TT> adapter) {
        return new ExactTypeFactory(type, adapter);
    }


    public static <TT> TypeAdapterFactory newFactory2(Class<TT> type, Class<? extends TT> subclass, TypeAdapter<? super TT> adapter) {
        return new SingleTypeFactory(type, subclass, adapter);
    }

    public static <TT> TypeAdapterFactory newFactory(final Class<TT> unboxed, final Class<TT> boxed, final TypeAdapter<? super TT> adapter) {
        return new ExactPairTypeFactory(unboxed, boxed, adapter);
    }

    public static <T1> TypeAdapterFactory newFactory2(final Class<T1> type, final TypeAdapter<T1> typeAdapter) {
        return new SingleTypeFactory2(type, typeAdapter);
    }

    /**
     * Converts one enum type to and from strings; both lookup maps are filled once in the
     * constructor and only read afterwards.
     */
    static final class EnumTypeAdapter<T extends Enum<T>> extends TypeAdapter<T> {
        public final Map<String, T> nameToConstant = new HashMap<String, T>();
        public final Map<T, String> constantToName = new HashMap<T, String>();

        public EnumTypeAdapter(Class<T> classOfT) {
            try {
                // Each constant's JSON name is its SerializedKey value if annotated, else its Java
                // name. Example: FOO annotated with value "foo" and alternate "f" reads from "foo"
                // or "f" and writes "foo"; an unannotated BAR reads and writes "BAR".
                for (T constant : classOfT.getEnumConstants()) {
                    String name = constant.name();
                    SerializedKey annotation = classOfT.getField(name).getAnnotation(SerializedKey.class);
                    if (annotation != null) {
                        name = annotation.value();
                        for (String alternate : annotation.alternate()) {
                            // Alternates are put before the primary name and later constants
                            // overwrite earlier ones, so when two constants claim the same string
                            // the last put wins.
                            nameToConstant.put(alternate, constant);
                        }
                    }
                    nameToConstant.put(name, constant);
                    constantToName.put(constant, name);
                }
            } catch (NoSuchFieldException e) {
                // getField looks each constant up by its Java name; a NoSuchFieldException becomes
                // an AssertionError.
                throw new AssertionError(e);
            }
        }

        @Override
        public T read(JsonReader2 in) throws IOException {
            // JSON null is consumed and returned as null; a string missing from nameToConstant
            // also returns null rather than failing.
            if (in.peek() == JsonToken2.NULL) {
                in.nextNull();
                return null;
            }
            return nameToConstant.get(in.nextString());
        }

        @Override
        public void write(JsonWriter out, T value) throws IOException {
            // A null value is written as JSON null.
            out.value(value == null ? null : constantToName.get(value));
        }
    }
}
