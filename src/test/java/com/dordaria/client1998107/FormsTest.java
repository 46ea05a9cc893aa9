/*
 * Robolectric tests that drive the client's form pages, file picker, share screen, account
 * screens, options list and local settings against the test server reached through `server`, and
 * check what each screen shows, stores or starts. Every test begins logged out, because
 * `loggedOut` empties both `ApiParams.loginStr` and the "login" preferences. The helpers open
 * activities from intents, wait for the next started activity or toast, and find views by their
 * shown text or by form field name. The test then reads the result from the dialog, toast,
 * preferences or server section that the action updates.
 */
package com.dordaria.client1998107;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dordaria.client1998107.view.ActionView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiParams;
import unnamed.FormField;

/** Form pages, file picking, sharing, login/registration/account screens, options, local settings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FormsTest extends AppTestSupport {
	/**
	 * The "login" preferences that the login, registration and account screens write. Assertions
	 * read `username` and `loginstr` from here.
	 */
	private SharedPreferences login;

	@Before
	public void loggedOut() {
		// The static login string would otherwise carry a login from one test into the next.
		ApiParams.loginStr = "";
		login = RuntimeEnvironment.getApplication().getSharedPreferences("login", 0);
		// `commit` writes synchronously, so the cleared state is in place before any activity
		// reads it.
		login.edit().clear().commit();
	}

	private static <T extends Activity> T open(Class<T> c, Intent i) {
		// Sets the component on the caller's intent itself, then runs create, start and resume
		// through `setup` before returning the activity.
		return Robolectric.buildActivity(c, i.setClass(RuntimeEnvironment.getApplication(), c)).setup().get();
	}

	private static <T extends Activity> T open(Class<T> c) {
		// Activities opened without an intent of their own always get `isExtends` set to true.
		return open(c, new Intent().putExtra("isExtends", true));
	}

	private static Intent next(Activity a) {
		// A one-slot array, because the lambda cannot assign a local variable. Each
		// `getNextStartedActivity` call takes the intent off the queue, so successive calls return
		// successive starts.
		Intent[] i = new Intent[1];
		waitUntil("a started activity", () -> (i[0] = shadowOf(a).getNextStartedActivity()) != null);
		return i[0];
	}

	private static void click(AlertDialog d, int which) {
		d.getButton(which).performClick();
		// Idling the main looper runs whatever the button click posted before the test asserts
		// anything.
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	private static String toast(String what) {
		// Waits until the latest toast contains `what`, then returns that toast's full text, not
		// just the matched part.
		waitUntil(what, () -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains(what));
		return ShadowToast.getTextOfLatestToast();
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** The view under root showing text. */
	private static View labelled(View root, String text) {
		// Depth-first search that checks the root before its children. It matches the exact full
		// text and returns the first match in child order, or null when nothing under root shows
		// the text.
		if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
			return root;
		}
		// Putting the `instanceof` test in the loop condition makes a leaf view skip the loop and
		// fall through to null.
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			View v = labelled(((ViewGroup) root).getChildAt(i), text);
			if (v != null) {
				return v;
			}
		}
		return null;
	}

	/** Taps the row of the options list that shows label. */
	private static void tapOption(OptionListActivity a, String label) {
		for (int i = 0; i < a.contentLayout.getAdapter().getCount(); i++) {
			// Each row is built fresh from the adapter with no view to reuse. Clicking works only
			// because the row view itself carries the click handling.
			View row = a.contentLayout.getAdapter().getView(i, null, a.contentLayout);
			if (labelled(row, label) != null) {
				row.performClick();
				return;
			}
		}
		// Fails the test when no row shows the label.
		throw new AssertionError("no option " + label);
	}

	/** Opens form actionId as a tap on an item of type 3 does: ActionDispatcher, then BaseActivity. */
	private BaseActivity formPage(int actionId) {
		// The dispatcher needs a starting activity, so an options list is opened first. Its
		// started intent is then replayed into a real `BaseActivity`.
		Activity from = open(OptionListActivity.class);
		ActionItem item = new ActionItem();
		item.type = 3;
		item.actionId = actionId;
		ActionDispatcher.dispatch(from, item, null);
		BaseActivity page = open(BaseActivity.class, next(from));
		// The page is ready only once `ActionView` has its data and has built at least one child
		// into its content layout.
		waitUntil("form", () -> ActionView.getData(view(page)) != null && ActionView.getContentLayout(view(page)).getChildCount() > 0);
		return page;
	}

	private static ActionView view(BaseActivity page) {
		// The `ActionView` is always taken as the first child of `mainView`.
		return (ActionView) page.mainView.getChildAt(0);
	}

	private static View field(BaseActivity page, String name) {
		// Linear search over the page's `FormField` list by item name. It returns the input view,
		// or throws with the name when the field is absent.
		for (Object o : ActionView.getFields(view(page))) {
			if (((FormField) o).item.name.equals(name)) {
				return ((FormField) o).input;
			}
		}
		throw new AssertionError(name);
	}

	private static String cities(BaseActivity page) {
		Spinner city = (Spinner) field(page, "city");
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < city.getCount(); i++) {
			sb.append(city.getItemAtPosition(i)).append(' ');
		}
		// Joins the spinner entries with spaces and trims the trailing one. For example, three
		// entries give "广州 深圳 珠海".
		return sb.toString().trim();
	}

	@Test
	public void formPageShowsItsItemsAndSendsInputsAndChoices() throws Exception {
		BaseActivity page = formPage(1);
		assertEquals("活动报名", page.titleView.getText().toString());
		String shown = shownText(page.mainView);
		for (String s : new String[] {"活动海报", "姓名", "省份", "兴趣", "科技", "下午", "照片", "拍照上传", "选择文件", "提交报名", "咨询"}) {
			assertTrue(s, shown.contains(s));
		}
		// the picture opens the preview
		((ViewGroup) ActionView.getContentLayout(view(page))).getChildAt(1).performClick();
		// The second child of the content layout is the poster picture. Tapping it must start
		// `ImageViewDialogActivity` with `SourceID` "101".
		Intent preview = next(page);
		assertEquals(ImageViewDialogActivity.class.getName(), preview.getComponent().getClassName());
		assertEquals("101", preview.getStringExtra("SourceID"));
		// the city list follows the province (广东 chosen first), refilled from /action/Catalog
		waitUntil("cities of 广东", () -> cities(page).equals("广州 深圳 珠海"));
		((Spinner) field(page, "province")).setSelection(0);
		// Idling lets the spinner's selection callback run. That callback triggers the city
		// refetch the next wait depends on.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		waitUntil("cities of 浙江", () -> cities(page).equals("杭州 宁波"));
		((Spinner) field(page, "city")).setSelection(1);
		((EditText) field(page, "name")).setText("张三");
		((EditText) field(page, "phone")).setText("13800000000");
		// choices of two groups, "12" checked before "1" (a value inside another)
		((CheckBox) labelled(page.mainView, "财经")).setChecked(true);
		((CheckBox) labelled(page.mainView, "科技")).setChecked(true);
		((CheckBox) labelled(page.mainView, "体育")).setChecked(true);
		((CheckBox) labelled(page.mainView, "体育")).setChecked(false);
		((CheckBox) labelled(page.mainView, "下午")).setChecked(true);
		// Saves an image of the filled-in page for inspection. Nothing in the test checks it.
		screenshot(page, "/tmp/forms-page.png");
		labelled(page.mainView, "提交报名").performClick();
		// The reply shows submitted codes, not labels: 浙江/宁波 arrive as zj/nb. The checked choices
		// arrive in the order they were checked, each followed by a comma. 体育, checked then
		// unchecked, is absent.
		String answer = shadowOf(newDialog(null)).getMessage().toString();
		assertEquals("活动报名：提交报名成功\n姓名：张三\n电话：13800000000\n省份：zj\n城市：nb\n兴趣：12,1,\n时段：pm,", answer);
		// an empty required field is refused by the server
		((EditText) field(page, "name")).setText(" ");
		// Remembered before the next click so `newDialog` can be given the dialog already seen and
		// return the one that follows.
		AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
		labelled(page.mainView, "咨询").performClick();
		// A name of a single space counts as empty, and the server's refusal is shown as the
		// dialog message.
		assertEquals("请填写姓名", shadowOf(newDialog(first)).getMessage().toString());
	}

	@Test
	public void photoAndFileAreAttachedClearedAndSent() throws Exception {
		BaseActivity page = formPage(1);
		((EditText) field(page, "name")).setText("李四");
		// Mounted external storage is in place before the photo holder asks for the camera.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ActionView.getPhotoHolder(view(page)).selectLayout.performClick();
		Intent camera = shadowOf(page).getNextStartedActivityForResult().intent;
		assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
		// the camera writes its picture where it was told
		FileOutputStream out = new FileOutputStream(((Uri) camera.getParcelableExtra("output")).getPath());
		Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		shadowOf(page).receiveResult(camera, Activity.RESULT_OK, null);
		assertEquals(View.VISIBLE, ActionView.getPhotoHolder(view(page)).uploadLayout.getVisibility());
		assertNotNull(ActionView.getPhotoHolder(view(page)).showImage.getDrawable());
		// Deleting hides the upload layout again. The result is then delivered a second time, so
		// the photo is attached when the form is sent.
		ActionView.getPhotoHolder(view(page)).deleteButton.performClick();
		assertEquals(View.GONE, ActionView.getPhotoHolder(view(page)).uploadLayout.getVisibility());
		shadowOf(page).receiveResult(camera, Activity.RESULT_OK, null);

		// the file list: browse into a folder and up, a file asks to confirm, then goes back to the form
		File dir = Files.createTempDirectory("forms").toFile();
		// Five bytes of content, which the submit reply later reports as 5字节.
		Files.write(new File(dir, "report.txt").toPath(), "hello".getBytes());
		ActionView.getChooseFileView(view(page)).performClick();
		Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
		FileListActivity files = open(FileListActivity.class, new Intent(pick));
		java.util.ArrayList<File> path = new java.util.ArrayList<File>();
		// Walks from the temp folder up to, but not including, the root. Each folder is inserted
		// at the front, so the taps go top-down. For example, /tmp/forms1 gives [/tmp,
		// /tmp/forms1].
		for (File f = dir; f.getParentFile() != null; f = f.getParentFile()) {
			path.add(0, f);
		}
		for (File f : path) {
			tapFile(files, f.getPath());
		}
		assertEquals(dir.getPath(), files.titleView.getText().toString());
		// Row 0 is the entry that goes up one folder, so the title becomes the parent path.
		files.listView.getAdapter().getView(0, null, files.listView).performClick();
		assertEquals(dir.getParent(), files.titleView.getText().toString());
		tapFile(files, dir.getPath());
		tapFile(files, new File(dir, "report.txt").getPath());
		AlertDialog confirm = newDialog(null);
		// Choosing a file first asks for confirmation with the `warnstring4` text. Confirming
		// finishes the list with RESULT_OK.
		assertEquals(files.getString(R.string.warnstring4), shadowOf(confirm).getMessage().toString());
		click(confirm, DialogInterface.BUTTON_POSITIVE);
		assertTrue(files.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(files).getResultCode());
		// The picker's result intent is passed to the form by hand, because the two activities are
		// driven separately.
		shadowOf(page).receiveResult(pick, Activity.RESULT_OK, shadowOf(files).getResultIntent());
		assertEquals(View.VISIBLE, ActionView.getChosenFileView(view(page)).getVisibility());
		assertTrue(shownText(page.mainView).contains("report.txt"));
		labelled(page.mainView, "提交报名").performClick();
		String answer = shadowOf(newDialog(confirm)).getMessage().toString();
		// The reply names the camera picture camera.jpg and gives the attachment's size.
		assertTrue(answer, answer.contains("照片：camera.jpg（") && answer.contains("附件：report.txt（5字节）"));
		((ViewGroup) ActionView.getChosenFileView(view(page))).getChildAt(1).performClick();
		// The second child of the chosen-file view removes the file, which brings back the choose
		// button and hides the chosen row.
		assertEquals(View.VISIBLE, ActionView.getChooseFileView(view(page)).getVisibility());
		assertEquals(View.GONE, ActionView.getChosenFileView(view(page)).getVisibility());
	}

	private static void tapFile(FileListActivity a, String path) {
		// The file list holds path strings. The index must be above 0, because row 0 is the up
		// entry and -1 means the path is not listed.
		int i = FileListActivity.getFileList(a).indexOf(path);
		assertTrue(path, i > 0);
		a.listView.getAdapter().getView(i, null, a.listView).performClick();
	}

	@Test
	public void failedLoadsOfferTheirChoices() {
		// a page opened without its form loads it itself; the server marks this one failed
		ActionItem item = new ActionItem();
		item.type = 3;
		item.actionId = 9;
		// Opened straight from an `ActionItem` extra, without the dispatcher, so the page loads
		// form 9 itself.
		BaseActivity page = open(BaseActivity.class, new Intent().putExtra("ActionItem", item));
		AlertDialog failed = newDialog(null);
		assertEquals("[意见反馈, 刷新, 关闭]", java.util.Arrays.toString(shadowOf(failed).getItems()));
		// Item 1, 刷新, reloads. The reload fails again and shows a new dialog, whose item 0, 意见反馈,
		// starts another `BaseActivity`.
		shadowOf(failed).clickOnItem(1);
		AlertDialog again = newDialog(failed);
		shadowOf(again).clickOnItem(0);
		assertEquals(BaseActivity.class.getName(), next(page).getComponent().getClassName());
		// a load that fails offers retry and close
		item.apiHost = "http://api.client.example/gone";
		// An unreachable API path makes the load itself fail. Retrying with the positive button
		// fails again, and the negative button, 关闭, finishes the page.
		page = open(BaseActivity.class, new Intent().putExtra("ActionItem", item));
		AlertDialog error = newDialog(again);
		click(error, DialogInterface.BUTTON_POSITIVE);
		error = newDialog(error);
		assertEquals("关闭", error.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		click(error, DialogInterface.BUTTON_NEGATIVE);
		assertTrue(page.isFinishing());
	}

	@Test
	public void composePageCountsUpTo140AndSends() throws Exception {
		OptionListActivity options = open(OptionListActivity.class);
		tapOption(options, "选项");
		// The 选项 row of the options list starts the page that the compose form loads into.
		BaseActivity page = open(BaseActivity.class, next(options));
		waitUntil("compose page", () -> labelled(page.mainView, "发送") != null);
		assertEquals("意见反馈", page.titleView.getText().toString());
		EditText text = (EditText) field(page, "content");
		TextView count = (TextView) page.findViewById(R.id.action_model_textnum);
		text.setText("你好");
		assertEquals("2/140", count.getText().toString());
		// 150 characters typed are kept to 140. At the limit, the counter turns opaque red.
		text.setText(new String(new char[150]).replace('\0', '字'));
		assertEquals(140, text.getText().length());
		assertEquals("140/140", count.getText().toString());
		assertEquals(0xFFFF0000, count.getCurrentTextColor());
		// pasted in the middle past the limit: the paste is cut, the text's end stays
		text.setText(new String(new char[138]).replace('\0', '字') + "尾");
		text.setSelection(10);
		text.getText().insert(10, "新增");
		assertEquals(140, text.getText().length());
		assertEquals("新", text.getText().subSequence(10, 11).toString());
		assertTrue(text.getText().toString().endsWith("字尾"));
		assertEquals(11, text.getSelectionEnd());
		assertEquals("140/140", count.getText().toString());
		text.setText("界面很好用");
		screenshot(page, "/tmp/forms-compose.png");
		labelled(page.mainView, "发送").performClick();
		assertEquals("意见反馈：发送成功\n内容：界面很好用", shadowOf(newDialog(null)).getMessage().toString());
	}

	@Test
	public void shareScreenAndWeChatPagesAskToInstallWeChat() throws Exception {
		ActionItem item = new ActionItem();
		item.url = "http://api.client.example/s/1";
		// The share screen takes the item's URL and a title, which are joined into the SMS text.
		ShareActivity share = open(ShareActivity.class, new Intent().putExtra("ActionItem", item).putExtra("Title", "春季花展"));
		ListView list = (ListView) share.findViewById(R.id.sharelist);
		assertEquals(4, list.getAdapter().getCount());
		screenshot(share, "/tmp/forms-share.png");
		// Row 1 answers with the install-WeChat prompt instead of sharing.
		list.performItemClick(null, 1, 1);
		assertEquals(share.getString(R.string.msg_share_installwx), shadowOf(newDialog(null)).getMessage().toString());
		list.performItemClick(null, 2, 2);
		Intent sms = next(share);
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		// The SMS body is the title, a space, then the item URL.
		assertEquals("春季花展 http://api.client.example/s/1", sms.getStringExtra("sms_body"));
		list.performItemClick(null, 3, 3);
		assertEquals(Intent.ACTION_CHOOSER, next(share).getAction());
		// Items of type 104 and 105 opened as pages show the same install-WeChat prompt as the
		// share row.
		for (int type : new int[] {104, 105}) {
			ActionItem wx = new ActionItem();
			wx.type = type;
			AlertDialog old = ShadowAlertDialog.getLatestAlertDialog();
			open(BaseActivity.class, new Intent().putExtra("ActionItem", wx));
			assertEquals(share.getString(R.string.msg_share_installwx), shadowOf(newDialog(old)).getMessage().toString());
		}
	}

	@Test
	public void registerStoresTheUserAndRefusesTakenNamesAndEmptyFields() throws Exception {
		RegActivity reg = open(RegActivity.class);
		// An empty name and password are refused with a toast before anything else happens.
		reg.findViewById(R.id.reg).performClick();
		toast("请填写用户名和密码");
		type(reg, R.id.regname, "demo");
		type(reg, R.id.regpassword, "x");
		reg.findViewById(R.id.reg).performClick();
		// The server already has a user named demo, so that name is refused.
		toast("用户名“demo”已被注册");
		type(reg, R.id.regname, "小明");
		type(reg, R.id.regpassword, "pw1");
		type(reg, R.id.regphone, "13900000000");
		reg.findViewById(R.id.reg).performClick();
		waitUntil("registered", reg::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(reg).getResultCode());
		assertEquals("小明", login.getString("username", ""));
		JSONObject user = user("小明");
		// The stored login string must equal the one the server saved for the new user. This
		// proves the registration went through the server.
		assertEquals(user.getString("loginStr"), login.getString("loginstr", ""));
		assertEquals("13900000000", user.getString("phone"));
	}

	private static JSONObject user(String name) throws Exception {
		// Linear search over the server's users section by exact username. It returns null when no
		// user matches.
		JSONArray users = server.section("users").getJSONArray("users");
		for (int i = 0; i < users.length(); i++) {
			if (users.getJSONObject(i).getString("username").equals(name)) {
				return users.getJSONObject(i);
			}
		}
		return null;
	}

	@Test
	public void loginChecksThePassword() {
		LoginActivity a = open(LoginActivity.class);
		type(a, R.id.username, "demo");
		type(a, R.id.password, "wrong");
		a.findViewById(R.id.login).performClick();
		// A wrong password only toasts and leaves the screen open.
		toast("用户名或密码错误");
		assertFalse(a.isFinishing());
		type(a, R.id.password, "demo123");
		a.findViewById(R.id.login).performClick();
		waitUntil("logged in", a::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		// A successful login stores the server's login string and the username, then finishes with
		// RESULT_OK.
		assertEquals("L0demo", login.getString("loginstr", ""));
		assertEquals("demo", login.getString("username", ""));
	}

	@Test
	public void userInfoShowsTheUserAndLogsOut() {
		UserInfoActivity out = open(UserInfoActivity.class);
		TextView button = (TextView) out.findViewById(R.id.userlogout);
		// While logged out, the logout button reads 注册. Its prompt's positive button opens
		// `LoginActivity` and closes this screen.
		assertEquals("注册", button.getText().toString());
		button.performClick();
		AlertDialog prompt = newDialog(null);
		assertEquals("自动注册", prompt.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals(LoginActivity.class.getName(), next(out).getComponent().getClassName());
		assertTrue(out.isFinishing());

		// Logged in by writing the preferences directly, without going through the login screen.
		login.edit().putString("loginstr", "L0demo").putString("username", "demo").commit();
		UserInfoActivity in = open(UserInfoActivity.class);
		assertTrue(shownText(in.mainView).contains("当前用户：demo\n当前密码：未设置"));
		AlertDialog old = ShadowAlertDialog.getLatestAlertDialog();
		in.findViewById(R.id.userlogout).performClick();
		click(newDialog(old), DialogInterface.BUTTON_POSITIVE);
		// The default "x" tells a stored empty string apart from a removed key. Logging out leaves
		// loginstr stored as "".
		assertEquals("", login.getString("loginstr", "x"));
		assertEquals(1, shadowOf(in).getResultCode());
		assertTrue(in.isFinishing());
	}

	@Test
	public void accountManagementOpensItsScreens() {
		ManageAccountActivity a = open(ManageAccountActivity.class);
		Class<?>[] screens = {ChangeUsernameActivity.class, ChangePasswordActivity.class, LoginActivity.class, UserInfoActivity.class};
		for (int i = 0; i < screens.length; i++) {
			// The rows map in order to the four screens. Position i must start `screens[i]`.
			a.contentLayout.performItemClick(null, i, i);
			assertEquals(screens[i].getName(), next(a).getComponent().getClassName());
		}
	}

	@Test
	public void passwordAndUsernameChangesAreCheckedAndStored() throws Exception {
		// A user whose login string is set in the preferences, so the change screens act on this
		// user.
		server.section("users").getJSONArray("users").put(new JSONObject().put("username", "阿强")
				.put("password", "old").put("loginStr", "Lqiang").put("phone", "").put("email", ""));
		login.edit().putString("loginstr", "Lqiang").commit();
		ChangePasswordActivity pw = open(ChangePasswordActivity.class);
		type(pw, R.id.oldpwd, "bad");
		type(pw, R.id.newpwd, "new");
		pw.findViewById(R.id.mpwdconfirm).performClick();
		// A wrong old password is refused, and the screen stays open until the right one is given.
		toast("原密码错误");
		type(pw, R.id.oldpwd, "old");
		pw.findViewById(R.id.mpwdconfirm).performClick();
		toast("密码已修改");
		waitUntil("closed", pw::isFinishing);
		assertEquals("new", user("阿强").getString("password"));

		ChangeUsernameActivity name = open(ChangeUsernameActivity.class);
		type(name, R.id.cpwd, "old");
		type(name, R.id.newname, "阿强2");
		name.findViewById(R.id.mnameconfirm).performClick();
		// After the change only the new password is accepted, so "old" is refused here.
		toast("密码错误");
		type(name, R.id.cpwd, "new");
		name.findViewById(R.id.mnameconfirm).performClick();
		toast("用户名已改为阿强2");
		waitUntil("closed", name::isFinishing);
		assertEquals("阿强2", login.getString("username", ""));
		// The rename is stored both locally and on the server's user list.
		assertNotNull(user("阿强2"));
	}

	@Test
	public void optionRowsDoWhatTheyName() throws Exception {
		OptionListActivity a = open(OptionListActivity.class);
		screenshot(a, "/tmp/forms-options.png");
		String[][] rows = {{"账号管理", ManageAccountActivity.class.getName()}, {"本地设置", LocalSettingsActivity.class.getName()},
				{"分享", ShareActivity.class.getName()}};
		for (String[] row : rows) {
			tapOption(a, row[0]);
			assertEquals(row[1], next(a).getComponent().getClassName());
		}
		tapOption(a, "关于");
		AlertDialog about = newDialog(null);
		about.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The about dialog's positive button leads to account management.
		assertEquals(ManageAccountActivity.class.getName(), next(a).getComponent().getClassName());
		tapOption(a, "检查更新");
		AlertDialog update = newDialog(about);
		assertTrue(shadowOf(update).getMessage().toString().contains("发现新版本：1.2\n更新内容：新增表单附件"));
		update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Accepting the update opens the download URL that the update section gives.
		assertEquals("http://img.example/app-1.2.apk", next(a).getDataString());
		JSONObject section = server.section("update");
		section.put("version", "1.0");
		// `server` is shared across tests, so the version is set back to 1.2 in `finally` even if
		// the toast never comes.
		try {
			tapOption(a, "检查更新");
			toast("已是最新版本");
		} finally {
			section.put("version", "1.2");
		}
		// without account management the row goes
		OptionListActivity hidden = open(OptionListActivity.class, new Intent().putExtra("isExtends", true).putExtra("HideAccount", true));
		// `HideAccount` drops the account row, leaving five rows.
		assertEquals(5, hidden.contentLayout.getAdapter().getCount());
	}

	@Test
	public void localSettingsAreSavedWhereTheBackgroundJobsReadThem() {
		LocalSettingsActivity a = Robolectric.buildActivity(LocalSettingsActivity.class).setup().get();
		// The app's default preference file, where the background service reads its settings.
		SharedPreferences prefs = a.getSharedPreferences("com.dordaria.client1998107_preferences", 0);
		ListView list = a.getListView();
		list.performItemClick(null, 0, 0);
		// Row 0 switches background notification off and stops `CheckNewService`.
		assertFalse(prefs.getBoolean("bgnotification", true));
		assertEquals(CheckNewService.class.getName(), shadowOf(a).getNextStoppedService().getComponent().getClassName());
		for (int choice : new int[] {0, 4}) {
			list.performItemClick(null, 1, 1);
			shadowOf(newDialog(null)).clickOnItem(choice);
			shadowOf(android.os.Looper.getMainLooper()).idle();
			// The stored value comes from `values` and the summary from `labels` at the same
			// index. For example, choice 4 stores `values[4]` and shows `labels[4]`, and the
			// service is started again.
			assertEquals(a.values[choice], prefs.getString("interval", ""));
			assertEquals(a.labels[choice], a.findPreference("interval").getSummary().toString());
			assertEquals(CheckNewService.class.getName(), shadowOf(a).getNextStartedService().getComponent().getClassName());
		}
		list.performItemClick(null, 2, 2);
		shadowOf(newDialog(null)).clickOnItem(8);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("8", prefs.getString("starttime", ""));
		// Start hour 8 is stored as "8" and summarised as 8点.
		assertEquals("8点", a.findPreference("starttime").getSummary().toString());
		list.performItemClick(null, 4, 4);
		// Row 4 turns vibration on and shows 已开启.
		assertTrue(prefs.getBoolean("vibrate", false));
		assertEquals("已开启", a.findPreference("vibrate").getSummary().toString());
	}
}
