/*
 * Routes callbacks from data-transport, event-store, activity-result, swipe-refresh and
 * task-completion interfaces to one target object, with the constructor overload fixing both kind
 * and target. Each interface method switches on kind and casts target and its argument to the
 * types that kind expects. The default branches take every kind not listed, so an instance has to
 * be handed only to the interface its constructor matches, or a cast fails. The apply branches
 * send a gzipped JSON log batch over HTTP, run SQL and group cursor rows. The other methods feed
 * UI classes with toasts, a picked image, list reloads and a login token. In onActivityResult and
 * apply, checked exceptions are rethrown unchecked, so those methods need not declare them.
 */
package app.listeners;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.welvemex.customer.activities.ComplainActivity;
import com.welvemex.customer.activities.ComplainHistoryActivity;
import com.welvemex.customer.activities.LoginActivity;
import com.welvemex.customer.activities.MainActivity;

import datatransport.BatchedLogRequest;
import datatransport.CctTransportBackend;
import datatransport.ClientHealthMetricsStore;
import datatransport.DataEncoder;
import datatransport.EncodingException;
import datatransport.JsonDataEncoder;
import datatransport.JsonDataEncoderBuilder;
import datatransport.JsonValueObjectEncoderContext;
import datatransport.LogResponse;
import datatransport.Logging;
import datatransport.SQLiteEventStore;
import datatransport.SchemaManager;
import datatransport.SynchronizationGuard;
import datatransport.TransportContext;
import datatransport.WorkInitializer;

import fragments.ListingFragment;
import fragments.PagedListFragment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * One callback object for several unrelated callers; {@code kind} selects which behaviour
 * an instance carries out for the interface method that gets called.
 */
public final class SharedCallback implements SynchronizationGuard.CriticalSection, SQLiteEventStore.Producer, SQLiteEventStore.Function, ActivityResultCallback, SwipeRefreshLayout.OnRefreshListener, OnCompleteListener {

	/**
	 * Selects the branch taken in every interface method. It is set once by the constructor and
	 * never changes.
	 */
	public final int kind;
	/**
	 * The object each branch casts and acts on. Its runtime type has to match the kind chosen by
	 * the constructor.
	 */
	public final Object target;

	public SharedCallback(CctTransportBackend backend) {
		this.kind = 0;
		this.target = backend;
	}

	public SharedCallback(ClientHealthMetricsStore target) {
		this.kind = 1;
		this.target = target;
	}

	public SharedCallback(WorkInitializer target) {
		this.kind = 2;
		this.target = target;
	}

	public SharedCallback(SchemaManager target) {
		this.kind = 3;
		this.target = target;
	}

	public SharedCallback(SQLiteDatabase target) {
		this.kind = 4;
		this.target = target;
	}

	/**
	 * Kind 5 keeps an SQL statement, not a receiver. In apply it is run against the database
	 * passed as the argument.
	 */
	public SharedCallback(String statement) {
		this.kind = 5;
		this.target = statement;
	}

	/**
	 * Kind 6 keeps the map that the default apply branch fills from cursor rows. The map is
	 * grouped by event id, so the caller owns it and reads it afterwards.
	 */
	public SharedCallback(Map results) {
		this.kind = 6;
		this.target = results;
	}

	public SharedCallback(ComplainActivity target) {
		this.kind = 7;
		this.target = target;
	}

	public SharedCallback(ComplainHistoryActivity target) {
		this.kind = 8;
		this.target = target;
	}

	public SharedCallback(LoginActivity target) {
		this.kind = 9;
		this.target = target;
	}

	public SharedCallback(MainActivity target) {
		this.kind = 10;
		this.target = target;
	}

	public SharedCallback(ListingFragment target) {
		this.kind = 11;
		this.target = target;
	}

	public SharedCallback(PagedListFragment target) {
		this.kind = 12;
		this.target = target;
	}

	@Override
	public void onActivityResult(Object arg) {
		try {
			switch (kind) {
				case 7: {
					ComplainActivity activity = (ComplainActivity) target;
					ActivityResult result = (ActivityResult) arg;
					Objects.requireNonNull(activity);
					int resultCode = result.getResultCode();
					Intent data = result.getData();
					// A result code of -1 is the platform's success result; any other code shows a
					// toast instead of loading an image.
					if (resultCode != -1) {
						if (resultCode != 64) {
							Toast.makeText(activity, "Task Cancelled", Toast.LENGTH_SHORT).show();
						} else {
							// Result code 64 carries an error message in the "extra.error" extra
							String stringExtra = null;
							if (data != null) {
								stringExtra = data.getStringExtra("extra.error");
							}
							Toast.makeText(activity, stringExtra == null ? "Unknown Error!" : stringExtra, Toast.LENGTH_SHORT).show();
						}
					} else {
						activity.getBinding().imageLayout.setVisibility(View.VISIBLE);
						Uri uri;
						if (data == null) {
							uri = null;
						} else {
							uri = data.getData();
						}
						// A success result without a data URI throws here, and the catch rethrows
						// the NullPointerException to the caller.
						Objects.requireNonNull(uri);
						// Glide only displays the picture; the bytes for encodedImage come from a
						// second, separate read of the same URI below.
						RequestManager requestManager = Glide.with(activity.getBinding().rootLayout);
						RequestBuilder<Drawable> requestBuilder = requestManager.load(uri);
						requestBuilder.into(activity.getBinding().imageView);
						ContentResolver contentResolver = activity.getContentResolver();
						InputStream imageStream = contentResolver != null
								? contentResolver.openInputStream(uri) : null;
						// The stream is closed as soon as decoding ends, because the bitmap no
						// longer needs it.
						Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
						if (imageStream != null) {
							imageStream.close();
						}
						// If decoding yields no bitmap, encodedImage keeps whatever value it had
						// before.
						if (bitmap != null) {
							ByteArrayOutputStream imageBytes = new ByteArrayOutputStream();
							// The image is re-encoded as JPEG at quality 100 and stored as Base64
							// text. Compressing with a fixed format gives a uniform payload
							// whatever the source format was.
							bitmap.compress(Bitmap.CompressFormat.JPEG, 100, imageBytes);
							activity.encodedImage = Base64.encodeToString(imageBytes.toByteArray(), Base64.DEFAULT);
						}
					}
					return;
				}
				default: {
					// Every kind other than 7 lands here and treats the argument as a Boolean
					// permission grant. Unboxing a null argument would throw.
					MainActivity mainActivity = (MainActivity) target;
					Boolean granted = (Boolean) arg;
					Objects.requireNonNull(mainActivity);
					if (granted) {
						Toast.makeText(mainActivity, "Notification permission is allowed", Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(mainActivity, "Please grant Notification permission from App Settings", Toast.LENGTH_SHORT).show();
					}
					return;
				}
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public Object apply(Object arg) {
		try {
			switch (kind) {
				case 0: {
					CctTransportBackend backend = (CctTransportBackend) target;
					CctTransportBackend.HttpRequest request = (CctTransportBackend.HttpRequest) arg;
					Objects.requireNonNull(backend);
					Logging.d("CctTransportBackend", "Making request to: %s", request.url);
					HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
					// The connect timeout is fixed at 30 seconds, while the read timeout comes
					// from the backend.
					connection.setConnectTimeout(30000);
					connection.setReadTimeout(backend.readTimeout);
					connection.setDoOutput(true);
					// Redirects are not followed automatically. A 301, 302 or 307 is handed back
					// with its Location, so the caller decides whether to retry elsewhere.
					connection.setInstanceFollowRedirects(false);
					connection.setRequestMethod("POST");
					connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.0.0"));
					connection.setRequestProperty("Content-Encoding", "gzip");
					connection.setRequestProperty("Content-Type", "application/json");
					connection.setRequestProperty("Accept-Encoding", "gzip");
					String apiKey = request.apiKey;
					if (apiKey != null) {
						connection.setRequestProperty("X-Goog-Api-Key", apiKey);
					}
					try (OutputStream outputStream = connection.getOutputStream();
							OutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
						DataEncoder encoder = backend.dataEncoder;
						BatchedLogRequest body = request.requestBody;
						BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gzipOutputStream));
						// The encoder is assumed to be a JsonDataEncoder; its builder supplies the
						// object and value encoders, the fallback encoder and the null-skipping
						// flag for a fresh streaming context.
						JsonDataEncoderBuilder config = ((JsonDataEncoder) encoder).builder;
						JsonValueObjectEncoderContext encoderContext = new JsonValueObjectEncoderContext(bufferedWriter, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
						encoderContext.add(body, false);
						encoderContext.close();
						// Flushing before the streams close pushes all buffered JSON through the
						// gzip stream. The try-with-resources close then writes the gzip trailer
						// before the status is read.
						encoderContext.jsonWriter.flush();
					} catch (ConnectException | UnknownHostException e) {
						Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e);
						return new CctTransportBackend.HttpResponse(500, null, 0L);
					} catch (EncodingException | IOException e) {
						Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e);
						return new CctTransportBackend.HttpResponse(400, null, 0L);
					}
					int responseCode = connection.getResponseCode();
					Logging.i("CctTransportBackend", "Status Code: " + responseCode);
					Logging.i("CctTransportBackend", "Content-Type: " + connection.getHeaderField("Content-Type"));
					Logging.i("CctTransportBackend", "Content-Encoding: " + connection.getHeaderField("Content-Encoding"));
					// For example, a 307 reply yields HttpResponse(307, Location URL, 0), and a
					// 503 yields HttpResponse(503, null, 0). Only a 200 reply is parsed.
					if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
						URL redirectUrl = new URL(connection.getHeaderField("Location"));
						return new CctTransportBackend.HttpResponse(responseCode, redirectUrl, 0L);
					}
					if (responseCode != 200) {
						return new CctTransportBackend.HttpResponse(responseCode, null, 0L);
					}
					try (InputStream inputStream = connection.getInputStream();
							InputStream responseStream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
									? new GZIPInputStream(inputStream) : inputStream) {
						// The parsed LogResponse contributes only its nextRequestWaitMillis, which
						// is returned to the caller as a back-off hint.
						long nextRequestWaitMillis = LogResponse.fromJson(new BufferedReader(new InputStreamReader(responseStream))).nextRequestWaitMillis;
						return new CctTransportBackend.HttpResponse(responseCode, null, nextRequestWaitMillis);
					}
				}
				case 5: {
					String statement = (String) target;
					SQLiteDatabase database = (SQLiteDatabase) arg;
					database.compileStatement(statement).execute();
					// This runs on the same database right after the caller's statement, so any
					// event whose attempt count has reached 16 or more is dropped in the same
					// call.
					database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
					return null;
				}
				default: {
					Map results = (Map) target;
					Cursor cursor = (Cursor) arg;
					// Groups rows by the id in column 0 and builds metadata from columns 1 and 2.
					// For rows (7,a,b), (7,c,d) and (9,e,f), results maps 7 to a set of two
					// entries and 9 to a set of one. The set is created when an id is first seen.
					while (cursor.moveToNext()) {
						long eventId = cursor.getLong(0);
						Set eventDeliveries = (Set) results.get(eventId);
						if (eventDeliveries == null) {
							eventDeliveries = new HashSet<>();
							results.put(eventId, eventDeliveries);
						}
						eventDeliveries.add(new SQLiteEventStore.Metadata(cursor.getString(1), cursor.getString(2), null));
					}
					return null;
				}
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public void onRefresh() {
		switch (kind) {
			case 8: {
				ComplainHistoryActivity historyActivity = (ComplainHistoryActivity) target;
				Objects.requireNonNull(historyActivity);
				historyActivity.setLoading(false);
				historyActivity.loadComplains();
				return;
			}
			case 11: {
				ListingFragment listingFragment = (ListingFragment) target;
				Objects.requireNonNull(listingFragment);
				// setLoading(false) is called before the reload starts.
				listingFragment.setLoading(false);
				// Resetting page to 1 makes a pull-to-refresh reload from the first page rather
				// than continuing where paging stopped.
				listingFragment.page = 1;
				listingFragment.loadData();
				return;
			}
			default: {
				PagedListFragment pagedListFragment = (PagedListFragment) target;
				Objects.requireNonNull(pagedListFragment);
				pagedListFragment.setLoading(false);
				pagedListFragment.page = 1;
				pagedListFragment.loadData();
				return;
			}
		}
	}

	@Override
	public Object execute() {
		switch (kind) {
			case 1:
				return ((ClientHealthMetricsStore) target).loadClientMetrics();
			// Every kind except 1 treats the target as a WorkInitializer.
			default: {
				WorkInitializer initializer = (WorkInitializer) target;
				// Every context from initializer.store.loadActiveContexts() goes to initializer.scheduler with the same
				// argument 1.
				for (TransportContext context : initializer.store.loadActiveContexts()) {
					initializer.scheduler.schedule(context, 1);
				}
				return null;
			}
		}
	}

	@Override
	public void onComplete(Task task) {
		// The kind is ignored here, so only instances built with a LoginActivity can serve as this
		// listener.
		LoginActivity loginActivity = (LoginActivity) target;
		Objects.requireNonNull(loginActivity);
		if (task.isSuccessful()) {
			// A failed task leaves token unchanged. The log line records only that a token
			// arrived, never its value.
			String token = ((String) task.getResult()).toString();
			loginActivity.token = token;
			Log.e("TOKEN", "Token received");
		}
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased, so nothing is checked at runtime and the original throwable
		// propagates as-is. Callers infer T as RuntimeException, and the RuntimeException return
		// type lets them write throw rethrow(...) even though the method never returns.
		throw (T) thrown;
	}
}
