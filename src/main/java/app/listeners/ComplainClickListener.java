/*
 * Handles every click on the complaint form, and the constructor's action code picks the
 * behaviour: 0 and 1 go back, 2 removes the attached image, 3 and 4 open the image picker on the
 * camera or the gallery, and any other code validates and submits the complaint. Submitting builds
 * a TicketCreateUpdateRequest from the form, the selected plan and category, the signed-in user
 * and the encoded image. It then sends the request asynchronously through a freshly built Retrofit
 * client, and TicketCallback passes the result to the activity's TicketHolder. When the static
 * ComplainActivity.complain is set, its ticket and service IDs go into the request.
 */
package app.listeners;

import android.text.Editable;
import android.view.View;

import app.billing.BillingApi;
import app.billing.TicketUrlHolder;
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

public final class ComplainClickListener implements View.OnClickListener {
    /**
     * Fixed at construction and read by onClick; any value outside 0 to 4 means submit.
     */
    public final int action;
    public final ComplainActivity activity;

    public ComplainClickListener(ComplainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String specialCode;
        String serviceId;
        switch (this.action) {
            case 0:
                // Throws if the activity reference is null, before anything else happens.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            // Action 1 behaves exactly like action 0.
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The attachment is reset to an empty string, which is what a
                // later submit sends.
                activity.getBinding().imageLayout.setVisibility(View.GONE);
                activity.encodedImage = "";
                // Glide drops the image view's previous request, so the old picture stops showing.
                Glide.with(activity.getBinding().rootLayout).load("").into(activity.getBinding().imageView);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The camera picture is cropped, with a size cap of 1048576 and width and height
                // caps of 1080. The resulting intent goes to ComplainFileChooserCallback, which
                // launches it.
                ImagePickerBuilder cameraPicker = new ImagePickerBuilder(activity);
                cameraPicker.crop = true;
                cameraPicker.source = ImageSource.CAMERA;
                cameraPicker.maxSize = 1048576 * 1;
                cameraPicker.maxWidth = 1080;
                cameraPicker.maxHeight = 1080;
                cameraPicker.createIntent(new ComplainFileChooserCallback(activity));
                return;
            case 4:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Same caps as the camera picker but without the crop flag. The intent goes to
                // ComplainGalleryCallback.
                ImagePickerBuilder galleryPicker = new ImagePickerBuilder(activity);
                galleryPicker.source = ImageSource.GALLERY;
                galleryPicker.maxSize = 1048576 * 1;
                galleryPicker.maxWidth = 1080;
                galleryPicker.maxHeight = 1080;
                galleryPicker.createIntent(new ComplainGalleryCallback(activity));
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null or zero-length description blocks the submit and marks the field as
                // required. Plan and category are not checked, so either may still be null.
                Editable text = activity.getBinding().firstInput.getText();
                boolean descriptionEmpty = true;
                if (text != null && text.length() != 0) {
                    descriptionEmpty = false;
                }
                if (descriptionEmpty) {
                    activity.getBinding().firstInput.setError(activity.getString(R.string.require));
                    return;
                }
                // Disabled before sending so repeated taps cannot queue more tickets; nothing in
                // this method turns it back on.
                activity.setSubmitEnabled(false);
                // A non-null static complain means an existing complaint is open, and its service
                // ID is used instead of the selected plan's special code.
                ComplainVO editedComplain = ComplainActivity.complain;
                if (editedComplain == null) {
                    ActivePlanVO selectedPlan = activity.selectedPlan;
                    if (selectedPlan == null) {
                        specialCode = null;
                    } else {
                        specialCode = selectedPlan.getSpecialcode();
                    }
                    serviceId = String.valueOf(specialCode);
                } else {
                    serviceId = editedComplain.getServiceId();
                }
                FormBinding formBinding = activity.getBinding();
                String ticketId = String.valueOf(editedComplain == null ? null : editedComplain.getTicketId());
                String customerId = String.valueOf(activity.getUserVO().getCustomerId());
                String uid = String.valueOf(activity.getUserVO().getUid());
                String username = String.valueOf(activity.getUserVO().getUsername());
                ActivePlanVO selectedPlan = activity.selectedPlan;
                String planId = String.valueOf(selectedPlan == null ? null : selectedPlan.getId());
                String packagename = selectedPlan == null ? null : selectedPlan.getPackagename();
                CategoryComplainVO selectedCategory = activity.selectedCategory;
                String categoryId = String.valueOf(selectedCategory == null ? null : selectedCategory.getId());
                // Argument order must match the TicketCreateUpdateRequest constructor: ticket,
                // customer, uid, username, service, plan, package name, category ID and name,
                // description, image, session ID.
                TicketCreateUpdateRequest ticketCreateUpdateRequest = new TicketCreateUpdateRequest(ticketId, customerId, uid, username, serviceId, planId, packagename, categoryId, selectedCategory == null ? null : selectedCategory.getCategoryName(), String.valueOf(formBinding.firstInput.getText()), activity.encodedImage, String.valueOf(activity.getUserVO().getSessionId()));
                TicketHolder viewModel = activity.getViewModel();
                // BODY level makes the logger print headers and full bodies for each call.
                HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
                logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
                // Added before the logger, so the logger sees each request after
                // SessionLogInterceptor has run.
                SessionLogInterceptor sessionLogInterceptor = new SessionLogInterceptor();
                httpClientBuilder.addInterceptor(sessionLogInterceptor);
                TimeUnit timeUnit = TimeUnit.SECONDS;
                // 30-second read and connect limits; the write timeout keeps OkHttp's default.
                httpClientBuilder.readTimeout(30L, timeUnit);
                httpClientBuilder.connectTimeout(30L, timeUnit);
                httpClientBuilder.addInterceptor(logInterceptor);
                Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                Gson gson = new Gson();
                GsonConverterFactory converterFactory = new GsonConverterFactory(gson);
                retrofitBuilder.addConverterFactory(converterFactory);
                // A new client and Retrofit instance are built on every submit; neither is cached.
                retrofitBuilder.client(httpClientBuilder.build());
                // The base URL comes from TicketUrlHolder.ticketUrl, not from the fixed address
                // used by the profile and password requests.
                retrofitBuilder.baseUrl(TicketUrlHolder.ticketUrl);
                Object api = retrofitBuilder.build().create(BillingApi.class);
                // The enqueue that follows returns at once, and TicketCallback receives the
                // response or failure and forwards it to the view model captured above.
                Intrinsics.checkNotNullExpressionValue(api, "retrofitCall.create(ApiServices::class.java)");
                ((BillingApi) api).createOrUpdateTicket(ticketCreateUpdateRequest).enqueue(new TicketCallback(viewModel));
                return;
        }
    }
}
