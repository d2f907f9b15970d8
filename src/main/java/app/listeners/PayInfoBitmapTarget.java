package app.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.binding.DetailBinding;
import com.welvemex.customer.activities.CBPayInformationActivity;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Image-load target that keeps the loaded bitmap on the activity and shows it in the binding's
 * start icon.
 */
public final class PayInfoBitmapTarget extends CustomTarget<Bitmap> {
    public final CBPayInformationActivity activity;
    public final DetailBinding binding;

    public PayInfoBitmapTarget(CBPayInformationActivity cBPayInformationActivity, DetailBinding detailBinding) {
        this.binding = detailBinding;
        this.activity = cBPayInformationActivity;
    }

    @Override
    public void onResourceReady(Bitmap obj, Transition<? super Bitmap> imageTransition) {
        Bitmap bitmap = obj;
        Intrinsics.checkNotNullParameter(bitmap, "resource");
        this.activity.bitmap = bitmap;
        this.binding.iconStart.setImageBitmap(bitmap);
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
    }
}
