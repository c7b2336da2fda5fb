/*
 * Robolectric tests that drive the login, main and password screens against a local PkaServer. The
 * server is started before each test and stopped after it. Each test works on a temporary copy of
 * the stub data, so writes made during a test leave the stub unchanged. The helpers fill form
 * fields, click, and idle the main looper, and await polls a condition until the asynchronous
 * replies have arrived. openMain skips the login request by setting UserInfo directly, and pid 99
 * is the id these tests expect the server to fail for.
 */
package com.raldenor.pkamanage;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.google.gson.Gson;
import com.raldenor.pkamanage.databean.UserInfo;
import com.raldenor.pkamanage.dialog.LineChartDialog;
import com.raldenor.pkamanage.dialog.PasswordActivity;
import com.raldenor.pkamanage.fragment.ReportFragment;
import com.raldenor.pkamanage.fragment.WaterFragment;
import com.raldenor.pkamanage.fragment.WeatherFragment;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import server.PkaServer;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.setupActivity;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {
    private PKApplication app;
    private Path data;
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        app = (PKApplication) RuntimeEnvironment.getApplication();
        // The data is copied to a temp file so that appended rows and password changes stay out of
        // the stub.
        data = Files.write(Files.createTempFile("pka", ".txt"), Files.readAllBytes(Path.of("stubs/server/pka-data.txt")));
        // The port is read from the app's own server_url, so the app's requests reach this server.
        server = PkaServer.start(URI.create(app.getString(R.string.server_url)).getPort(), data);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** The README's start command. */
    @Test
    public void start() throws Exception {
        // compress returns true only if the PNG of the rendered login screen was written to
        // target/login.png.
        try (FileOutputStream out = new FileOutputStream("target/login.png")) {
            assertTrue(render(setupActivity(LoginActivity.class).getWindow().getDecorView().getRootView()).compress(Bitmap.CompressFormat.PNG, 100, out));
        }
    }

    @Test
    public void loginRefusesEmptyFieldAndWrongPasswordThenKeepsUserSavesFileAndOpensMain() throws Exception {
        // An empty password is rejected before any request, so the toast is already present
        // without awaiting.
        LoginActivity login = submit(setupActivity(LoginActivity.class), "admin", "");
        assertEquals("用户名和密码不能为空.", getTextOfLatestToast());
        // The wrong password needs a server round trip, so the test awaits the failure toast.
        submit(login, "admin", "654321");
        await(() -> "登录失败,请重试".equals(getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        submit(login, "admin", "123456");
        await(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("admin", app.getUserInfo().getUsername());
        // The saved file holds the password as typed, not the hashed form sent to the server.
        assertEquals("admin, 123456", Files.readString(app.getFileStreamPath(LoginActivity.mFileName).toPath()));
        // A fresh LoginActivity must prefill its fields from the file just written.
        assertEquals("123456", text(setupActivity(LoginActivity.class), R.id.password));
    }

    @Test
    public void mainButtonsShowWaterChartsReportPieAndPassword() {
        MainActivity main = openMain(1);
        assertTrue(shown(main) instanceof WeatherFragment);
        click(main, R.id.btn_water);
        assertTrue(shown(main) instanceof WaterFragment);
        View bars = ((ViewGroup) main.findViewById(R.id.water_ll1)).getChildAt(0); // {4, 7} of 16
        // The view is given a 200 by 400 size because render cannot make a bitmap for a view with
        // zero size.
        bars.layout(0, 0, 200, 400);
        Bitmap bitmap = render(bars);
        int orange = 0, blue = 0;
        // Pixels of each bar colour are counted down one column per bar, at x=50 and x=150, to
        // measure the bar heights.
        for (int y = 0; y < 400; y++) {
            orange += bitmap.getPixel(50, y) == 0xFFFF9800 ? 1 : 0; // a1_orange_color
            blue += bitmap.getPixel(150, y) == 0xFF2196F3 ? 1 : 0; // a1_blue_color
        }
        // With 400 pixels and the comment's 4 and 7 of 16, the bars are about 100 and 175 pixels,
        // a ratio of 1.75.
        assertEquals(7 / 4f, blue / (float) orange, 0.05);
        assertTrue(blue > 100 && blue < 200); // 7/16 of the height, not all of it
        click(main, R.id.water_ll3);
        LineChartDialog dialog = (LineChartDialog) main.getSupportFragmentManager().findFragmentByTag("LineChartDialog");
        // The dialog opened by water_ll3 must carry ITYPE 3, and its first point of 250 comes from
        // the server data.
        assertEquals(3, dialog.getArguments().getInt("ITYPE"));
        assertEquals(250, ((LineChart) dialog.getView()).getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0);
        click(main, R.id.btn_health);
        PieChart chart = main.findViewById(R.id.mPieChart);
        PieDataSet dataSet = chart.getData().getDataSet();
        assertEquals(5, dataSet.getEntryCount());
        assertEquals(20, dataSet.getEntryForIndex(4).getValue(), 0);
        assertEquals(0xE008A420, dataSet.getColor(4));
        click(main, R.id.btn_password);
        assertEquals(PasswordActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void weatherShowsNewestReadingsAgainOnFabAndFailsWithoutRows() throws Exception {
        MainActivity main = openMain(1);
        await(() -> text(main, R.id.txt_temperature).equals("18.3℃"));
        assertEquals("东南风 3级 0.3 8.4", text(main, R.id.txt_wind) + " " + text(main, R.id.txt_hd) + " " + text(main, R.id.txt_cod));
        // A newer weather row is appended so that the next fetch returns it in place of the 18.3
        // reading.
        Files.writeString(data, Files.readString(data) + "weather {\"deviceID\":\"PKA001\",\"windDirection\":7,\"windSpeed\":2.0}");
        main.findViewById(R.id.fab).performClick();
        // The progress indicator must show straight after the click, before the reply arrives.
        assertEquals(View.VISIBLE, main.findViewById(R.id.load_progress).getVisibility());
        await(() -> text(main, R.id.txt_wind).equals("西北风 1级"));

        MainActivity failing = openMain(99);
        await(() -> "获取数据失败,请重试".equals(getTextOfLatestToast()));
        View progress = failing.findViewById(R.id.load_progress);
        failing.findViewById(R.id.fab).performClick();
        failing.findViewById(R.id.btn_water).performClick(); // left before the failure arrives
        // The fragment switch is run now, so the weather fragment is already replaced when the
        // failure reply comes.
        failing.getSupportFragmentManager().executePendingTransactions();
        // Even after leaving, the progress indicator must end up GONE.
        await(() -> progress.getVisibility() == View.GONE);
    }

    @Test
    public void passwordIsCheckedThenChangedOnServer() throws Exception {
        openMain(1);
        PasswordActivity activity = setupActivity(PasswordActivity.class);
        // A 5-character password is refused locally; "newpass1" has 8 characters and passes that
        // check.
        submit(activity, "abc12", "abc12");
        assertEquals("密码必须长于6位.", getTextOfLatestToast());
        submit(activity, "newpass1", "newpass2");
        assertEquals("两次密码输入不一致.", getTextOfLatestToast());
        submit(activity, "newpass1", "newpass1");
        await(activity::isFinishing);
        assertEquals("修改密码成功.", getTextOfLatestToast());
        // The server data must now hold the hash of the new password.
        assertTrue(Files.readString(data).contains("\"password\":\"fcbce94b2ec1b5e41383ce8d5cc5dadb\"")); // newpass1
        LoginActivity login = setupActivity(LoginActivity.class);
        // After the change the saved login keeps "admin" but the password field comes up empty.
        assertEquals("admin, ", text(login, R.id.username) + ", " + text(login, R.id.password));

        openMain(99);
        submit(setupActivity(PasswordActivity.class), "newpass1", "newpass1");
        await(() -> "修改密码失败,请重试".equals(getTextOfLatestToast()));
    }

    /** Keeps the user as LoginActivity does and opens the main screen. */
    private MainActivity openMain(int pid) {
        app.setUserInfo(new Gson().fromJson("{\"pid\":" + pid + ",\"username\":\"admin\"}", UserInfo.class));
        return setupActivity(MainActivity.class);
    }

    private static Object shown(MainActivity main) {
        // Returns whichever fragment currently occupies the container.
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static Bitmap render(View view) {
        // Bitmap.createBitmap throws for a zero width or height, so the view must already be laid
        // out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs the work the click posted, such as fragment transactions and toasts, before
        // the caller checks results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T submit(T activity, String first, String second) {
        // The field and button ids depend on the activity type, and any activity that is not
        // LoginActivity is treated as the password form.
        boolean login = activity instanceof LoginActivity;
        ((TextView) activity.findViewById(login ? R.id.username : R.id.password1)).setText(first);
        ((TextView) activity.findViewById(login ? R.id.password : R.id.password2)).setText(second);
        click(activity, login ? R.id.btn_login : R.id.btn_confirm);
        return activity;
    }

    /** Runs the main looper, where HttpPost answers, until done. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // This allows up to 500 rounds of 10 ms, about five seconds, for the condition to become
        // true.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A condition that is still false after the last round fails the test here.
        assertTrue(done.getAsBoolean());
    }
}
