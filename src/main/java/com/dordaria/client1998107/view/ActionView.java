/*
 * Form page: init either shows a given ActionModel or loads one through ActionLoadTask on a new
 * thread behind a progress dialog, and onLoaded then rebuilds the page on the UI thread through
 * ActionRefreshTask. addAttachmentView turns each item into an input, drop-down, check box group,
 * picture, camera photo or file chooser; it records inputs in fields and check box groups in
 * selections, and addInputViews links dependent drop-downs. handleActivityResult stores the camera
 * photo or the chosen file. performAction URL-encodes all values, adds the files as Base64 on a
 * worker thread and POSTs them to /action/Submit.
 */
package com.dordaria.client1998107.view;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.zip.GZIPInputStream;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dordaria.client1998107.BaseActivity;
import com.dordaria.client1998107.R;

import unnamed.ActionCallbackImpl;
import unnamed.ActionCheckBoxView;
import unnamed.ActionChoiceListener;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ActionListData;
import unnamed.ActionLoadTask;
import unnamed.ActionModel;
import unnamed.ActionModelClickListener;
import unnamed.ActionModelView;
import unnamed.ActionPair;
import unnamed.ActionRefreshTask;
import unnamed.ActionUploadView;
import unnamed.ActionViewStateSaver;
import unnamed.ActivityResultListener;
import unnamed.ApiParams;
import unnamed.AppHelper;
import unnamed.AttachmentItem;
import unnamed.CameraCaptureClickListener;
import unnamed.CatalogOption;
import unnamed.CheckBoxChangeListener;
import unnamed.ClearPhotoClickListener;
import unnamed.ClearUriClickListener;
import unnamed.DialogImageClickListener;
import unnamed.FilePickClickListener;
import unnamed.FormField;
import unnamed.ImageAttachmentClickListener;
import unnamed.MaxLengthTextWatcher;
import unnamed.NetworkException;
import unnamed.NoOpEditorActionListener;
import unnamed.NoOpEditorActionListenerB;
import unnamed.NoOpEditorActionListenerC;
import unnamed.ResultWrapper;
import unnamed.SelectionChangeListener;

/**
 * Form page (ActionItem type 3): the items of /action/Show as inputs, check boxes, pictures,
 * photo and file attachments, with a button per action that sends them; layout type 1 is a
 * compose-and-send page.
 */
public class ActionView extends LinearLayout {
	/**
	 * Bound to the main looper, so work posted from the loading and sending threads runs on the UI
	 * thread.
	 */
	public Handler handler = new Handler(Looper.getMainLooper());
	private BaseActivity activity;
	private ActionItem action;
	private ActionModel data;
	private ProgressDialog progressDialog;
	private Runnable loadTask;
	private boolean loaded;
	private LinearLayout contentLayout;
	// an activity result that came before the page was built, replayed once it is
	private boolean resultPending;
	private int requestCode;
	private int resultCode;
	private Intent resultData;
	// FormField inputs, and ActionPair choices of the check box groups
	private ArrayList fields = new ArrayList();
	private ArrayList selections = new ArrayList();
	/**
	 * Set by a camera result and cleared on each rebuild; performAction sends it for type 7 items.
	 */
	private Uri photoUri;
	/**
	 * Holds the last type 7 item built, so on a page with several photo items only the last one
	 * receives the picture.
	 */
	private ActionUploadView photoHolder;
	/**
	 * Set by a file chooser result and cleared on each rebuild; performAction sends it for type 8
	 * items.
	 */
	private Uri fileUri;
	private View chooseFileView;
	private View chosenFileView;
	private TextView fileNameView;

	public ActionView(Context context) {
		super(context);
		ScrollView scroll = new ScrollView(context);
		contentLayout = new LinearLayout(context);
		contentLayout.setOrientation(VERTICAL);
		// Ten density-independent pixels; e.g. at density 1.5 this gives 15 pixels.
		int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
		contentLayout.setPadding(pad, pad, pad, pad);
		// The inner layout wraps its content's height, so the scroll view has something taller
		// than itself to scroll.
		scroll.addView(contentLayout, new ScrollView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** Shows model, or loads the item's form when model is null. */
	public void init(BaseActivity activity, ActionItem item, ActionModel model, int shareType) {
		this.activity = activity;
		action = item;
		data = model;
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage(activity.getString(R.string.loadingstring1));
		loadTask = new ActionLoadTask(this);
		// Hands state saving and activity results from the activity to this view's helpers.
		activity.setSaveStateListener(new ActionViewStateSaver(this));
		activity.setActivityResultListener(new ActivityResultListener(this));
		// A null model means the form still has to be fetched, on a new thread behind the progress
		// dialog; otherwise the given model is built straight away.
		if (model == null) {
			progressDialog.show();
			new Thread(loadTask).start();
		} else {
			onLoaded(this);
		}
	}

	/** Builds the page from the loaded data on the UI thread; called from the loading thread. */
	public static void onLoaded(final ActionView v) {
		// Posting moves the rebuild onto the UI thread, so this may be called from the loading
		// thread.
		v.handler.post(new Runnable() {
			public void run() {
				// Everything from an earlier build is dropped first, so fields and selections hold
				// only the new page's inputs and an old photo or file is not sent again.
				v.contentLayout.removeAllViews();
				v.fields.clear();
				v.selections.clear();
				v.photoUri = null;
				v.fileUri = null;
				v.activity.setResumeListener(new ActionCallbackImpl(v, v.data));
				// run is called directly, so the build happens inside this posted runnable on the
				// UI thread, not on another thread.
				new ActionRefreshTask(v).run();
			}
		});
	}

	/** A failed load: its message with its actions, reload unless noRetry, and close. */
	public void showResultDialog(ActionListData result) {
		int size = result.actions.size();
		// Choices are the result's action titles, then Refresh unless noRetry, then Close last;
		// e.g. two actions with retry give four entries, with Refresh at index 2 and Close at 3.
		CharSequence[] choices = new CharSequence[size + (result.noRetry ? 1 : 2)];
		for (int i = 0; i < size; i++) {
			choices[i] = ((ActionItem) result.actions.get(i)).title;
		}
		if (!result.noRetry) {
			choices[size] = activity.getString(R.string.refresh);
		}
		choices[choices.length - 1] = activity.getString(R.string.close);
		// The listener gets the result and this same array, so its indexes match the order laid
		// out above.
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(result.message)
				.setItems(choices, new ActionChoiceListener(this, result, choices)).show();
	}

	/** The camera's photo (request 1) or the file chosen in FileListActivity (request 3). */
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1 && photoHolder != null) {
			// Looks for the photo as camera.jpg in this app's files folder on external storage.
			File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "Android/data/" + activity.getPackageName() + "/files/" + "camera.jpg");
			BitmapFactory.Options options = new BitmapFactory.Options();
			// A sample size of 4 decodes a quarter of the width and height, e.g. a 2048x1536 photo
			// previews at 512x384, while photoUri still points at the full file.
			options.inSampleSize = 4;
			// photoUri is set before decoding, so even if the preview fails the file is still
			// sent.
			photoUri = Uri.fromFile(file);
			try {
				InputStream in = new FileInputStream(file);
				photoHolder.showImage.setImageBitmap(BitmapFactory.decodeStream(in, null, options));
				in.close();
			} catch (java.io.IOException e) {
				AppHelper.logError("ActionView", e.toString());
			}
			// The preview area is shown even when decoding failed and left no picture.
			photoHolder.uploadLayout.setVisibility(VISIBLE);
		} else if (requestCode == 3 && chosenFileView != null && data != null) {
			fileUri = data.getData();
			// Only the last path segment of the chosen file is shown.
			fileNameView.setText(new File(fileUri.getPath()).getName());
			chooseFileView.setVisibility(GONE);
			chosenFileView.setVisibility(VISIBLE);
		}
	}

	/** Adds the label and the input of one item to the form. */
	public static void addAttachmentView(ActionView v, LinearLayout layout, AttachmentItem item, int index) {
		Context c = v.activity;
		// Items with an empty title get no label.
		if (!item.title.equals("")) {
			TextView label = new TextView(c);
			label.setText(item.title);
			layout.addView(label);
		}
		View view;
		// Item types: 1 single-line text, 2 multi-line text, 3 number, 4 drop-down, 5 check box
		// group, 6 picture, 7 camera photo, 8 file.
		switch (item.type) {
		case 1:
		case 2:
		case 3: {
			EditText edit = new EditText(c);
			if (item.type == 1) {
				edit.setSingleLine(true);
				edit.setOnEditorActionListener(new NoOpEditorActionListener(v));
			} else if (item.type == 2) {
				edit.setMinLines(3);
				edit.setGravity(Gravity.TOP);
				edit.setOnEditorActionListener(new NoOpEditorActionListenerB(v));
			} else {
				edit.setInputType(InputType.TYPE_CLASS_NUMBER);
				edit.setOnEditorActionListener(new NoOpEditorActionListenerC(v));
			}
			edit.setText(item.value);
			// Only text inputs, drop-downs and the compose text are registered as fields, so only
			// they are read back in performAction.
			v.fields.add(new FormField(item, edit));
			view = edit;
			break;
		}
		case 4: {
			Spinner spinner = new Spinner(c);
			// The field is built before the loop because the options read below come from it.
			FormField field = new FormField(item, spinner);
			ArrayList labels = new ArrayList();
			int selected = 0;
			for (int i = 0; i < field.options.size(); i++) {
				CatalogOption option = (CatalogOption) field.options.get(i);
				labels.add(option.label);
				// Selects the option whose value equals the item's value; with no match the first
				// option stays selected, and with several matches the last one wins.
				if (option.value.equals(item.value)) {
					selected = i;
				}
			}
			ArrayAdapter adapter = new ArrayAdapter(c, R.layout.simplespinner_item, labels);
			adapter.setDropDownViewResource(R.layout.simplespinner_item);
			spinner.setAdapter(adapter);
			spinner.setSelection(selected);
			v.fields.add(field);
			view = spinner;
			break;
		}
		case 5: {
			LinearLayout group = new LinearLayout(c);
			group.setOrientation(VERTICAL);
			// the group's choices, kept as "v1,v2," by CheckBoxChangeListener
			v.selections.add(new ActionPair(v, item.name, ""));
			// Each box keeps its CatalogOption as its tag, and every box in the group gets a
			// listener bound to the same item.
			for (int i = 0; i < item.options.size(); i++) {
				ActionCheckBoxView box = new ActionCheckBoxView(v, c);
				box.checkBox.setText(((CatalogOption) item.options.get(i)).label);
				box.checkBox.setTag(item.options.get(i));
				box.checkBox.setOnCheckedChangeListener(new CheckBoxChangeListener(v, item));
				group.addView(box);
			}
			view = group;
			break;
		}
		case 6: {
			ImageView image = new ImageView(c);
			image.setAdjustViewBounds(true);
			v.activity.activityHelper.loadImage(c, item.imageUrl, image, null, 0, 0, null, 0);
			image.setOnClickListener(new ImageAttachmentClickListener(v, item));
			view = image;
			break;
		}
		case 7: {
			ActionUploadView upload = new ActionUploadView(v, c);
			upload.selectLayout.setOnClickListener(new CameraCaptureClickListener(v));
			upload.deleteButton.setOnClickListener(new ClearPhotoClickListener(v));
			// The preview area stays hidden until handleActivityResult receives a photo.
			upload.uploadLayout.setVisibility(GONE);
			v.photoHolder = upload;
			view = upload;
			break;
		}
		case 8: {
			LinearLayout box = new LinearLayout(c);
			box.setOrientation(VERTICAL);
			Button choose = new Button(c);
			choose.setText(R.string.choosefile);
			choose.setOnClickListener(new FilePickClickListener(v));
			LinearLayout chosen = new LinearLayout(c);
			v.fileNameView = new TextView(c);
			// Weight 1 with zero width lets the file name take whatever width the delete button
			// leaves.
			chosen.addView(v.fileNameView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			Button clear = new Button(c);
			clear.setText(R.string.deletefile);
			clear.setOnClickListener(new ClearUriClickListener(v));
			chosen.addView(clear);
			// Starts hidden; handleActivityResult swaps it in for the choose button once a file is
			// picked.
			chosen.setVisibility(GONE);
			box.addView(choose);
			box.addView(chosen, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			v.chooseFileView = choose;
			v.chosenFileView = chosen;
			view = box;
			break;
		}
		default:
			// Unknown types return before the add below, so only their label, if any, appears.
			return;
		}
		layout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	/** Lets each drop-down with a parent refill from /action/Catalog when the parent changes. */
	public static void addInputViews(ActionView v) {
		// Compares every field with every other one; each drop-down named as a child's parentName
		// gets a listener bound to both. The work grows with the square of the number of fields.
		for (Object o : v.fields) {
			FormField child = (FormField) o;
			for (Object p : v.fields) {
				FormField parent = (FormField) p;
				if (!child.item.parentName.equals("") && parent.item.name.equals(child.item.parentName)
						&& parent.input instanceof Spinner) {
					((Spinner) parent.input).setOnItemSelectedListener(new SelectionChangeListener(v, child, parent));
				}
			}
		}
	}

	/** The compose page: a picture, a text of up to 140 characters and a send button. */
	public static void buildContent(ActionView v, LinearLayout layout, ActionModel model) {
		ActionModelView composer = new ActionModelView(v, v.activity);
		composer.image.setVisibility(GONE);
		composer.textInput.addTextChangedListener(new MaxLengthTextWatcher(v, composer));
		for (Object o : model.attachments) {
			AttachmentItem item = (AttachmentItem) o;
			// A type 6 item supplies the picture; every other item becomes the text, so with
			// several such items the last value is shown, while all of them are registered as
			// fields on the same input.
			if (item.type == 6) {
				composer.image.setVisibility(VISIBLE);
				v.activity.activityHelper.loadImage(v.activity, item.imageUrl, composer.image, null, 0, 0, null, 0);
				composer.image.setOnClickListener(new DialogImageClickListener(v, item));
			} else {
				composer.textInput.setText(item.value);
				v.fields.add(new FormField(item, composer.textInput));
			}
		}
		composer.sendButton.setOnClickListener(new ActionModelClickListener(v, model));
		layout.addView(composer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	/** Sends the form's inputs, choices and files for the tapped action and shows the answer. */
	public static void performAction(final ActionView v, final Context context, final ActionItem item, final ArrayList attachments) {
		final StringBuilder body = new StringBuilder();
		// Values are read here on the caller's thread before the worker starts, because views have
		// to be read on the UI thread.
		for (Object o : v.fields) {
			FormField field = (FormField) o;
			String value = "";
			if (field.input instanceof Spinner) {
				int i = ((Spinner) field.input).getSelectedItemPosition();
				// A drop-down with nothing selected (position -1) or a position beyond the options
				// sends an empty value.
				if (i >= 0 && i < field.options.size()) {
					value = ((CatalogOption) field.options.get(i)).value;
				}
			} else {
				value = ((TextView) field.input).getText().toString();
			}
			// Each field becomes a pair with a leading ampersand; e.g. name Title with value a b
			// gives &Title=a+b, so the body itself starts with an ampersand.
			addParam(body, field.item.name, value);
		}
		for (Object o : v.selections) {
			// A check box group is sent with whatever comma list its pair holds at this moment.
			addParam(body, ((ActionPair) o).name, ((ActionPair) o).value);
		}
		// Copied into finals now, so clearing a photo or file on the UI thread while sending does
		// not change what this send uses.
		final Uri photo = v.photoUri;
		final Uri file = v.fileUri;
		v.progressDialog.show();
		new Thread(new Runnable() {
			public void run() {
				try {
					for (Object o : attachments) {
						AttachmentItem a = (AttachmentItem) o;
						// Only type 7 and type 8 attachments carry files; other types, and items
						// with no photo or file chosen, add nothing.
						Uri uri = a.type == 7 ? photo : a.type == 8 ? file : null;
						if (uri != null) {
							File f = new File(uri.getPath());
							// Each file adds two pairs: its name under the item name plus Name,
							// and its whole content as unwrapped Base64 under the item name, where
							// every 3 bytes become 4 characters before URL encoding.
							addParam(body, a.name + "Name", f.getName());
							addParam(body, a.name, Base64.encodeToString(readFile(f), Base64.NO_WRAP));
						}
					}
					// The file pairs are added on this thread after the fields, so they come last
					// in the body.
					String url = ApiParams.resolveApiUrl(context, item.apiHost) + "/action/Submit." + ApiParams.format
							+ "?ActionID=" + item.actionId + "&ZID=" + item.zid + ApiParams.buildParams(context)
							+ "&SourceID=" + item.sourceId + item.actionParam;
					ResultWrapper result = new ResultWrapper(post(url, body.toString()));
					v.progressDialog.dismiss();
					// The server's status message is shown through showError; an exception instead
					// shows its own message with a null status.
					ActionDispatcher.showError(v.activity, result.status.message, result.status);
				} catch (Exception e) {
					v.progressDialog.dismiss();
					ActionDispatcher.showError(v.activity, e.getMessage(), null);
				}
			}
		}).start();
	}

	private static void addParam(StringBuilder body, String name, String value) {
		try {
			// Name and value are both form-encoded as UTF-8, so an ampersand or equals sign inside
			// a value cannot split a pair.
			body.append('&').append(URLEncoder.encode(name, "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
		} catch (java.io.UnsupportedEncodingException e) {
			// UTF-8 is always supported, so this only turns the checked exception into an
			// unchecked one.
			throw new RuntimeException(e);
		}
	}

	private static byte[] readFile(File file) throws java.io.IOException {
		InputStream in = new FileInputStream(file);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		// Reads in 8 KB blocks until the end of the stream, holding the whole file in memory.
		while ((n = in.read(buffer)) > 0) {
			out.write(buffer, 0, n);
		}
		in.close();
		return out.toByteArray();
	}

	/** POSTs the form body to url and returns the answer text. */
	private static String post(String url, String body) throws java.io.IOException, NetworkException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		// Asks for gzip; the answer is unwrapped below only when the server reports gzip as its
		// content encoding.
		conn.setRequestProperty("Accept-Encoding", "gzip");
		OutputStream out = conn.getOutputStream();
		out.write(body.getBytes("UTF-8"));
		out.close();
		// Any code other than 200 becomes a NetworkException with that code and the url, which
		// performAction's handler then shows.
		if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
			throw new NetworkException(conn.getResponseCode(), url);
		}
		InputStream in = conn.getInputStream();
		return AppHelper.readStream("gzip".equalsIgnoreCase(conn.getContentEncoding()) ? new GZIPInputStream(in) : in);
	}

	/**
	 * These static accessors let the listener and task classes read and change the view's private
	 * state; the Boolean setters unbox their argument, so null throws.
	 */
	public static BaseActivity getActivity(ActionView v) {
		return v.activity;
	}

	public static ActionItem getAction(ActionView v) {
		return v.action;
	}

	public static ActionModel getData(ActionView v) {
		return v.data;
	}

	public static void setData(ActionView v, ActionModel data) {
		v.data = data;
	}

	public static ProgressDialog getProgressDialog(ActionView v) {
		return v.progressDialog;
	}

	public static Runnable getLoadTask(ActionView v) {
		return v.loadTask;
	}

	public static boolean isLoaded(ActionView v) {
		return v.loaded;
	}

	public static void setLoaded(ActionView v, Boolean loaded) {
		v.loaded = loaded;
	}

	public static LinearLayout getContentLayout(ActionView v) {
		return v.contentLayout;
	}

	public static boolean isResultPending(ActionView v) {
		return v.resultPending;
	}

	public static void setResultPending(ActionView v, Boolean pending) {
		v.resultPending = pending;
	}

	public static int getRequestCode(ActionView v) {
		return v.requestCode;
	}

	public static void setRequestCode(ActionView v, int code) {
		v.requestCode = code;
	}

	public static int getResultCode(ActionView v) {
		return v.resultCode;
	}

	public static void setResultCode(ActionView v, int code) {
		v.resultCode = code;
	}

	public static Intent getResultData(ActionView v) {
		return v.resultData;
	}

	public static void setResultData(ActionView v, Intent data) {
		v.resultData = data;
	}

	public static ArrayList getSelections(ActionView v) {
		return v.selections;
	}

	public static ArrayList getFields(ActionView v) {
		return v.fields;
	}

	public static void setPhotoUri(ActionView v, Uri uri) {
		v.photoUri = uri;
	}

	public static ActionUploadView getPhotoHolder(ActionView v) {
		return v.photoHolder;
	}

	public static void setFileUri(ActionView v, Uri uri) {
		v.fileUri = uri;
	}

	public static View getChooseFileView(ActionView v) {
		return v.chooseFileView;
	}

	public static View getChosenFileView(ActionView v) {
		return v.chosenFileView;
	}
}
