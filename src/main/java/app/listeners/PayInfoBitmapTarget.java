package app.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.binding.DetailBinding;
import com.welvemex.customer.activities.CBPayInformationActivity;
import kotlin.jvm.internal.Intrinsics;
import target.ImageTarget;
import transition.ImageTransition;

/**
 * Image-load target that keeps the loaded bitmap on the activity and shows it in the binding's
 * start icon.
 */
public final class PayInfoBitmapTarget extends ImageTarget {
    public final CBPayInformationActivity activity;
    public final DetailBinding binding;

    public PayInfoBitmapTarget(CBPayInformationActivity cBPayInformationActivity, DetailBinding detailBinding) {
        this.binding = detailBinding;
        this.activity = cBPayInformationActivity;
    }

    @Override
    public void onResourceReady(Object obj, ImageTransition imageTransition) {
        Bitmap bitmap = (Bitmap) obj;
        Intrinsics.checkNotNullParameter(bitmap, "resource");
        this.activity.bitmap = bitmap;
        this.binding.iconStart.setImageBitmap(bitmap);
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
    }
}
