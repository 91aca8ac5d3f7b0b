/*
 * A six-field report row whose ColumnOption indexes 0 to 5 run from log_time to
 * inter_placement_id. It has no constructor, so whoever builds it sets every field, the times
 * included.
 */
package app.data.entity;

import app.core.ColumnOption;

/**
 * One ad event of the big-data "90-3" report.
 */
public class NinetyThreeEntity {
    @ColumnOption(index = 0)
    public String log_time;
    @ColumnOption(index = 1)
    public String create_date;
    @ColumnOption(index = 2, isNull = true)
    public String uk;
    @ColumnOption(index = 3)
    public int event_type;
    @ColumnOption(index = 4, isNull = true)
    public String remark;
    @ColumnOption(index = 5, isNull = true)
    public String inter_placement_id;

    public String getUk() {
        return uk;
    }

    public void setUk(String uk) {
        this.uk = uk;
    }

    public String getCreateDate() {
        return create_date;
    }

    public int getEventType() {
        return event_type;
    }

    public String getRemark() {
        return remark;
    }

    public String getInterPlacementId() {
        return inter_placement_id;
    }
}
