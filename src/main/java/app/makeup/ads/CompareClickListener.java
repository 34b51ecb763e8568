/*
 * Click handler for the compare button: it toggles CompareActivity's comparing flag, sets the
 * button text from the new value, and then refreshes which views are visible.
 */
package app.makeup.ads;

import android.view.View;

public class CompareClickListener implements View.OnClickListener {
    public final CompareActivity owner;

    public CompareClickListener(CompareActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        CompareActivity.setComparing(owner, !CompareActivity.isComparing(owner));
        CompareActivity.getCompareButton(owner).setText(CompareActivity.isComparing(owner) ? "返回" : "对比");
        CompareActivity.refreshView(owner);
    }
}
