/*
 * Mutable holder for one award: a Float amount, an Integer award type, a currency string and an
 * id, each read and written through plain accessors with no checks.
 */
package com.module.gamevaluelibrary.data;

public final class AwardData {

    /**
     * Boxed, so null means unset, and unboxing a null amount throws NullPointerException.
     */
    public Float amount;

    public Integer awardType;

    public String currency;

    public String id;

    public final Float getAmount() {
        return this.amount;
    }

    public final Integer getAwardType() {
        return this.awardType;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final String getId() {
        return this.id;
    }

    public final void setAmount(Float amount) {
        this.amount = amount;
    }

    public final void setAwardType(Integer awardType) {
        this.awardType = awardType;
    }

    public final void setCurrency(String currency) {
        this.currency = currency;
    }

    public final void setId(String id) {
        this.id = id;
    }
}
