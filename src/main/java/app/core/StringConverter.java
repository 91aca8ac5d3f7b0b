/*
 * StringMapper whose convert method hands the formatting of any object to ObjectFormatter.format.
 */
package app.core;

public class StringConverter implements StringMapper {

    public final StatisticsReporter owner;

    public StringConverter(StatisticsReporter owner) {
        this.owner = owner;
    }

    @Override
    public String convert(Object obj) {
        return ObjectFormatter.format(obj);
    }
}
