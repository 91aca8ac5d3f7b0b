/*
 * Carries nine string values for a report, filled through a chained builder; both the built object
 * and the builder expose the values as public fields.
 */
package app.core;

public class ReportParams {

    public String value1;
    public String value2;
    public String value3;
    public String value4;
    public String value5;
    public String value6;
    public String value7;
    public String value8;
    public String value9;


    /**
     * Copies each of the builder's nine fields once. Values set on the builder afterwards do not
     * reach this object, and any value never set stays null.
     */
    public ReportParams(Builder builder) {
        value1 = builder.value1;
        value2 = builder.value2;
        value3 = builder.value3;
        value4 = builder.value4;
        value5 = builder.value5;
        value6 = builder.value6;
        value7 = builder.value7;
        value8 = builder.value8;
        value9 = builder.value9;

    }


    /**
     * Every setter stores its argument, null included, and returns this same builder, so calls
     * chain in any order. For example, new Builder().setValue1("a").setValue9("b").build() leaves
     * value2 through value8 null.
     */
    public static final class Builder {
        public String value1;
        public String value2;
        public String value3;
        public String value4;
        public String value5;
        public String value6;
        public String value7;
        public String value8;
        public String value9;

        public Builder() {
        }

        public Builder setValue1(String val) {
            value1 = val;
            return this;
        }

        public Builder setValue2(String val) {
            value2 = val;
            return this;
        }

        public Builder setValue3(String val) {
            value3 = val;
            return this;
        }

        public Builder setValue4(String val) {
            value4 = val;
            return this;
        }

        public Builder setValue5(String val) {
            value5 = val;
            return this;
        }

        public Builder setValue7(String val) {
            value7 = val;
            return this;
        }

        public Builder setValue6(String val) {
            value6 = val;
            return this;
        }

        public Builder setValue9(String val) {
            value9 = val;
            return this;
        }

        public Builder setValue8(String val) {
            value8 = val;
            return this;
        }

        /**
         * Each call makes a new ReportParams from the builder's current values, so one builder can
         * produce several objects.
         */
        public ReportParams build() {
            return new ReportParams(this);
        }
    }
}
