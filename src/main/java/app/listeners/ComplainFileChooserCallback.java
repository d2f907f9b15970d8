/*
 * Kotlin function object that receives the camera picker's intent and starts it through the
 * complaint activity's imagePickerLauncher, returning Unit.
 */
package app.listeners;

import android.content.Intent;

import com.welvemex.customer.activities.ComplainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ComplainFileChooserCallback extends Lambda implements Function1 {
    public final ComplainActivity activity;

    public ComplainFileChooserCallback(ComplainActivity activity) {
        // super(1) declares that the function takes one argument.
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object value) {
        Intent intent = (Intent) value;
        // No options are passed to the launch.
        this.activity.imagePickerLauncher.launch(intent, null);
        return Unit.INSTANCE;
    }
}
