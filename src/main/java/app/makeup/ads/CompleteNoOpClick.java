/*
 * The constructor ignores its activity and onClick is empty, so a click on the view does nothing.
 */
package app.makeup.ads;

import android.view.View;

import com.tallerel.makeup.Complete;

public class CompleteNoOpClick implements View.OnClickListener {

    public CompleteNoOpClick(Complete activity) {

    }

    @Override
    public void onClick(View v) {

    }
}
