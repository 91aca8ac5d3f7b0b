/*
 * A plain mutable holder whose two public fields stay null until assigned.
 */
package app.core;

/** Holds the listeners a reward dialog passes its dismiss on to (see DismissForwarder). */
public class RewardDialogHolder {
    public DismissListener dismissListener;
    public AmountHolder.RewardDialogListener dialogListener;
}
