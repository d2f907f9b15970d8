/*
 * Glide target for the payment information screen. It receives a loaded bitmap, stores it in the
 * activity's bitmap field and shows it in the binding's iconStart image view.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.binding.DetailBinding;
import com.welvemex.customer.activities.CBPayInformationActivity;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class PayInfoBitmapTarget extends CustomTarget<Bitmap> {
    public final CBPayInformationActivity activity;
    public final DetailBinding binding;

    public PayInfoBitmapTarget(CBPayInformationActivity activity, DetailBinding binding) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> imageTransition) {
        Intrinsics.checkNotNullParameter(resource, "resource");
        this.activity.bitmap = resource;
        this.binding.iconStart.setImageBitmap(resource);
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
    }
}
