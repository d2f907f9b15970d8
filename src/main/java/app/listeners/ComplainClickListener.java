package app.listeners;

import android.text.Editable;
import android.view.View;

import app.billing.BillingApi;
import app.billing.SessionHolder;
import app.billing.SessionLogInterceptor;
import app.billing2.TicketCallback;
import app.billing2.TicketHolder;
import app.binding.FormBinding;
import com.google.gson.Gson;
import app.network.gson.GsonConverterFactory;
import com.bumptech.glide.Glide;
import com.welvemex.customer.R;
import com.welvemex.customer.activities.ComplainActivity;
import com.welvemex.customer.modelVO.ActivePlanVO;
import com.welvemex.customer.modelVO.CategoryComplainVO;
import com.welvemex.customer.modelVO.ComplainVO;
import com.welvemex.customer.networks.requests.TicketCreateUpdateRequest;
import okhttp3.OkHttpClient;
import imagepicker.ImagePickerBuilder;
import imagesource.ImageSource;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

import java.util.concurrent.TimeUnit;

/**
 * Actions 0 and 1 both go back. Action 2 removes the attachment, 3 opens the camera and 4 opens
 * the gallery. Any other code submits the complaint.
 */
public final class ComplainClickListener implements View.OnClickListener {
    public final int action;
    public final ComplainActivity activity;

    public ComplainClickListener(ComplainActivity complainActivity, int i10) {
        this.action = i10;
        this.activity = complainActivity;
    }

    @Override
    public final void onClick(View view) {
        String str;
        String str2;
        switch (this.action) {
            case 0:
                ComplainActivity complainActivity = this.activity;
                ComplainVO complainVO = ComplainActivity.complain;
                Intrinsics.checkNotNullParameter(complainActivity, "this$0");
                complainActivity.onBackPressed();
                return;
            case 1:
                ComplainActivity complainActivity2 = this.activity;
                ComplainVO complainVO2 = ComplainActivity.complain;
                Intrinsics.checkNotNullParameter(complainActivity2, "this$0");
                complainActivity2.onBackPressed();
                return;
            case 2:
                ComplainActivity complainActivity3 = this.activity;
                ComplainVO complainVO3 = ComplainActivity.complain;
                Intrinsics.checkNotNullParameter(complainActivity3, "this$0");
                // 8 is View.GONE. The attachment is reset to an empty string, which is what a
                // later submit sends.
                complainActivity3.getBinding().imageLayout.setVisibility(8);
                complainActivity3.encodedImage = "";
                Glide.with(complainActivity3.getBinding().rootLayout).load("").into(complainActivity3.getBinding().imageView);
                return;
            case 3:
                ComplainActivity complainActivity4 = this.activity;
                ComplainVO complainVO4 = ComplainActivity.complain;
                Intrinsics.checkNotNullParameter(complainActivity4, "this$0");
                // The camera picker crops. Both pickers cap the file at 1048576 * 1 = 1 MiB and
                // the image at 1080 by 1080.
                ImagePickerBuilder cameraPicker = new ImagePickerBuilder(complainActivity4);
                cameraPicker.crop = true;
                cameraPicker.source = ImageSource.CAMERA;
                cameraPicker.maxSize = 1048576 * 1;
                cameraPicker.maxWidth = 1080;
                cameraPicker.maxHeight = 1080;
                cameraPicker.createIntent(new ComplainFileChooserCallback(complainActivity4));
                return;
            case 4:
                ComplainActivity complainActivity5 = this.activity;
                ComplainVO complainVO5 = ComplainActivity.complain;
                Intrinsics.checkNotNullParameter(complainActivity5, "this$0");
                // The gallery picker does not crop. Its intent goes to the same launcher as the
                // camera's.
                ImagePickerBuilder galleryPicker = new ImagePickerBuilder(complainActivity5);
                galleryPicker.source = ImageSource.GALLERY;
                galleryPicker.maxSize = 1048576 * 1;
                galleryPicker.maxWidth = 1080;
                galleryPicker.maxHeight = 1080;
                galleryPicker.createIntent(new ComplainGalleryCallback(complainActivity5));
                return;
            default:
                ComplainActivity complainActivity6 = this.activity;
                ComplainVO complainVO6 = ComplainActivity.complain;
                Intrinsics.checkNotNullParameter(complainActivity6, "this$0");
                // The description is required. Null or empty text marks the field and returns
                // before anything is disabled or sent.
                Editable text = complainActivity6.getBinding().firstInput.getText();
                boolean z11 = true;
                if (text != null && text.length() != 0) {
                    z11 = false;
                }
                if (z11) {
                    complainActivity6.getBinding().firstInput.setError(complainActivity6.getString(R.string.require));
                    return;
                }
                // Submit is disabled before the request is built. This listener never re-enables
                // it.
                complainActivity6.setSubmitEnabled(false);
                // When editing an existing complaint, its service id is used. Otherwise the
                // selected plan's special code is used, and with no plan selected this becomes the
                // text "null".
                ComplainVO complainVO7 = ComplainActivity.complain;
                if (complainVO7 == null) {
                    ActivePlanVO activePlanVO = complainActivity6.selectedPlan;
                    if (activePlanVO == null) {
                        str = null;
                    } else {
                        str = activePlanVO.getSpecialcode();
                    }
                    str2 = String.valueOf(str);
                } else {
                    str2 = complainVO7.getServiceId();
                }
                FormBinding p02 = complainActivity6.getBinding();
                ComplainVO complainVO8 = ComplainActivity.complain;
                // For a new complaint the ticket id is sent as the text "null", because
                // String.valueOf is applied to null.
                String valueOf = String.valueOf(complainVO8 == null ? null : complainVO8.getTicketId());
                String valueOf2 = String.valueOf(complainActivity6.getUserVO().getCustomerId());
                String valueOf3 = String.valueOf(complainActivity6.getUserVO().getUid());
                String valueOf4 = String.valueOf(complainActivity6.getUserVO().getUsername());
                ActivePlanVO activePlanVO2 = complainActivity6.selectedPlan;
                // Plan id and category id also become "null" text when nothing is selected.
                // Package name and category name stay real nulls.
                String valueOf5 = String.valueOf(activePlanVO2 == null ? null : activePlanVO2.getId());
                ActivePlanVO activePlanVO3 = complainActivity6.selectedPlan;
                String packagename = activePlanVO3 == null ? null : activePlanVO3.getPackagename();
                CategoryComplainVO categoryComplainVO = complainActivity6.selectedCategory;
                String valueOf6 = String.valueOf(categoryComplainVO == null ? null : categoryComplainVO.getId());
                CategoryComplainVO categoryComplainVO2 = complainActivity6.selectedCategory;
                TicketCreateUpdateRequest ticketCreateUpdateRequest = new TicketCreateUpdateRequest(valueOf, valueOf2, valueOf3, valueOf4, str2, valueOf5, packagename, valueOf6, categoryComplainVO2 == null ? null : categoryComplainVO2.getCategoryName(), String.valueOf(p02.firstInput.getText()), complainActivity6.encodedImage, String.valueOf(complainActivity6.getUserVO().getSessionId()));
                TicketHolder r02 = complainActivity6.getViewModel();
                HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
                logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
                // This request uses the session interceptor instead of the header interceptor
                // added by the other requests.
                SessionLogInterceptor sessionLogInterceptor = new SessionLogInterceptor();
                httpClientBuilder.addInterceptor(sessionLogInterceptor);
                TimeUnit timeUnit = TimeUnit.SECONDS;
                httpClientBuilder.readTimeout(30L, timeUnit);
                httpClientBuilder.connectTimeout(30L, timeUnit);
                httpClientBuilder.addInterceptor(logInterceptor);
                Retrofit.Builder retrofitClientBuilder = new Retrofit.Builder();
                Gson jsonEngine = new Gson();
                GsonConverterFactory jsonConverterFactory = new GsonConverterFactory(jsonEngine);
                retrofitClientBuilder.addConverterFactory(jsonConverterFactory);
                retrofitClientBuilder.client(httpClientBuilder.build());
                // The base URL comes from SessionHolder.sessionToken, not from the fixed address
                // used by the profile and password requests.
                retrofitClientBuilder.baseUrl(SessionHolder.sessionToken);
                Object create = retrofitClientBuilder.build().create(BillingApi.class);
                Intrinsics.checkNotNullExpressionValue(create, "retrofitCall.create(ApiServices::class.java)");
                ((BillingApi) create).createOrUpdateTicket(ticketCreateUpdateRequest).enqueue(new TicketCallback(r02));
                return;
        }
    }
}
