/*
 * Hosts ToolFragment in a plain AppCompatActivity and checks which activity each of its rows
 * starts. It then drives QRCodeActivity: trimmed input becomes a QR bitmap in a dialog tagged
 * "QR", which ZXing decodes to check the content. The dialog survives a recreate of its activity.
 * Its save button writes a PNG, shows a toast, opens a share chooser and closes the dialog. Empty
 * or blank input only shows a hint toast.
 */
package com.pelrivia.zktimeszlp;

import static com.pelrivia.zktimeszlp.MainThread.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.pelrivia.zktimeszlp.ui.activity.JingDongPlusActivity;
import com.pelrivia.zktimeszlp.ui.activity.QRCodeActivity;
import com.pelrivia.zktimeszlp.ui.dialog.QRCodeDialog;
import com.pelrivia.zktimeszlp.ui.fragment.ToolFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

/**
 * The tools page opens the JD-Plus page and the QR page; text becomes a QR image that is
 * saved and shared; empty text only hints.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    @BeforeClass
    public static void servers() {
        Servers.start();
    }

    private static String startedClass(AppCompatActivity host) {
        // Each call consumes the started intent, so every click is checked against its own start.
        return shadowOf(host).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void toolPageOpensPagesAndQrCodeIsSavedAndShared() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ToolFragment tools = new ToolFragment();
        // commitNow() attaches the fragment at once, so its binding is ready for the clicks that
        // follow.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tools).commitNow();
        tools.binding.jdPlusRela.performClick();
        assertEquals(JingDongPlusActivity.class.getName(), startedClass(host));
        // The second row opens the same activity as the first.
        tools.binding.jdRela.performClick();
        assertEquals(JingDongPlusActivity.class.getName(), startedClass(host));
        tools.binding.erweiRela.performClick();
        assertEquals(QRCodeActivity.class.getName(), startedClass(host));
        View jdPlus = Robolectric.buildActivity(JingDongPlusActivity.class).setup().get()
                .getWindow().getDecorView();
        ArrayList<View> titles = new ArrayList<>();
        // findViewsWithText() matches any text that contains the query, so the title and the
        // longer "…方法" line are both found, in tree order.
        jdPlus.findViewsWithText(titles, "JD-PLUS综合分查询", View.FIND_VIEWS_WITH_TEXT);
        assertEquals("JD-PLUS综合分查询", ((TextView) titles.get(0)).getText().toString());
        assertEquals("JD-PLUS综合分查询方法", ((TextView) titles.get(1)).getText().toString());

        ActivityController<QRCodeActivity> controller = Robolectric.buildActivity(QRCodeActivity.class).setup();
        QRCodeActivity page = controller.get();
        // The surrounding spaces are trimmed before encoding, as the decoded result shows.
        page.binding.inputField.setText(" 秒杀 10:00 ");
        page.binding.resultText.performClick();
        idle();
        QRCodeDialog dialog = (QRCodeDialog) page.getSupportFragmentManager().findFragmentByTag("QR");
        Bitmap image = ((BitmapDrawable) dialog.binding.generateQr.getDrawable()).getBitmap();
        // 200 dp converted to pixels, e.g. 200 at density 1.0 or 400 at density 2.0.
        int side = Math.round(200 * page.getResources().getDisplayMetrics().density);
        assertEquals(side, image.getWidth());
        assertEquals("秒杀 10:00", decode(image));
        // Re-created with its activity, the dialog shows the same code.
        page = controller.recreate().get();
        idle();
        dialog = (QRCodeDialog) page.getSupportFragmentManager().findFragmentByTag("QR");
        assertEquals("秒杀 10:00", decode(((BitmapDrawable) dialog.binding.generateQr.getDrawable()).getBitmap()));

        dialog.binding.qrUp.performClick();
        idle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The saved file is located from the last path segment of the shared Uri, inside
        // Pictures/二维码 under the app's external files directory.
        File saved = new File(new File(page.getExternalFilesDir("Pictures"), "二维码"),
                shared.getLastPathSegment());
        assertTrue(saved.getName().matches("qr_\\d+\\.png") && saved.length() > 0);
        assertNull(page.getSupportFragmentManager().findFragmentByTag("QR"));
    }

    @Test
    public void emptyTextOnlyHints() {
        QRCodeActivity page = Robolectric.buildActivity(QRCodeActivity.class).setup().get();
        // Text made only of whitespace counts as empty, in line with the trimming seen above.
        for (String text : new String[] {"", "  \n "}) {
            // Cleared so that the toast read below can only come from this click.
            ShadowToast.reset();
            page.binding.inputField.setText(text);
            page.binding.resultText.performClick();
            idle();
            assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
            assertNull(page.getSupportFragmentManager().findFragmentByTag("QR"));
        }
    }

    private static String decode(Bitmap image) throws Exception {
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        // Copies ARGB pixels row by row, with the image width as the stride; QRCodeReader.decode()
        // throws if it finds no code.
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}
