/*
 * Kotlin function object that ComplainClickListener's gallery action hands to the image picker.
 * Given the picker's intent, it launches it through the complaint activity's imagePickerLauncher
 * and returns Unit.
 */
package app.listeners;

import android.content.Intent;

import com.welvemex.customer.activities.ComplainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ComplainGalleryCallback extends Lambda implements Function1 {
    public final ComplainActivity activity;

    public ComplainGalleryCallback(ComplainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object value) {
        Intent intent = (Intent) value;
        // Unlike the camera callback, a null intent fails here before the launcher is reached.
        Intrinsics.checkNotNullParameter(intent, "intent");
        this.activity.imagePickerLauncher.launch(intent, null);
        return Unit.INSTANCE;
    }
}
