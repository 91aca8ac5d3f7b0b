/*
 * Reports a CheckableImageButton's checked state to accessibility services. Both the event and the
 * node info read button.isChecked() at the moment they are built, so they match the button's
 * current state.
 */
package app.core;

import android.support.design.widget.CheckableImageButton;
import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

public class CheckableAccessibilityDelegate extends AccessibilityDelegateCompat {
  public final CheckableImageButton button;
  
  public CheckableAccessibilityDelegate(CheckableImageButton paramCheckableImageButton)
  {
    this.button = paramCheckableImageButton;
  }
  
  @Override
  public void onInitializeAccessibilityEvent(View paramView, AccessibilityEvent paramAccessibilityEvent)
  {
    // The super call fills in the default event data first; the checked flag set after it adds the
    // button's state on top.
    super.onInitializeAccessibilityEvent(paramView, paramAccessibilityEvent);
    paramAccessibilityEvent.setChecked(button.isChecked());
  }
  
  @Override
  public void onInitializeAccessibilityNodeInfo(View paramView, AccessibilityNodeInfoCompat paramAccessibilityNodeInfoCompat)
  {
    super.onInitializeAccessibilityNodeInfo(paramView, paramAccessibilityNodeInfoCompat);
    // Marking the node checkable lets services present it as a toggle; a checked value alone does
    // not say that the node can be toggled.
    paramAccessibilityNodeInfoCompat.setCheckable(true);
    paramAccessibilityNodeInfoCompat.setChecked(button.isChecked());
  }
}
