/*
 * Drives the app end to end under Robolectric with native graphics on a fixed 360x640dp screen.
 * Each test starts on the main screen after the agreement is accepted, then works through the
 * album, camera, handwriting, batch, save, rename and scribble flows by tapping views by id name.
 * It checks which activity is on top, the visible text, toasts and stored WordModel records. Input
 * pictures are drawn at run time as bold black text on white, so recognised text can be compared
 * with known strings. Camera shots come from the path in the camera.picture system property, which
 * ShadowCameraView reads when a picture is taken. Scribble results are measured by counting strong
 * red pixels.
 */
package com.galbefen.graphic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.RecyclerView;

import com.galbefen.graphic.app.util.WordModelQuery;
import com.galbefen.graphic.model.WordModel;
import com.youth.banner.Banner;


import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Issue 4 (text recognition) and issue 5 (scribble): each job from the main screen through the app's
 * own screens, on pictures drawn here, with the replacement server doing Baidu's OCR (tesseract).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RecognitionTest {
    /**
     * Holds every generated picture and is deleted after each test, so a path from picture() is
     * only valid within the test that made it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Supplies the running method's name, which open() uses to build a phone number that differs
     * between tests.
     */
    @Rule
    public TestName test = new TestName();

    /**
     * Created fresh for each test in agree() and shut down in quit(), so no screen state carries
     * from one test to the next.
     */
    private Phone phone;

    @Before
    public void agree() {
        // Every test therefore begins past the agreement prompt, on the main screen.
        phone = new Phone().launch().tap("agree");
    }

    @After
    public void quit() {
        phone.quit();
        // Clearing the property keeps one test's camera picture, whose file is already deleted
        // with the folder, from reaching a later test that forgets to set its own.
        System.clearProperty("camera.picture");
    }

    @Test
    public void albumPicturesAreReviewedAndRecognised() throws Exception {
        open("pictureRecognition");
        // Two pictures picked together open the review screen on the first of them, so its counter
        // reads 1/2.
        phone.pick(picture("HELLO 2024"), picture("WORLD 77"));
        assertEquals("PictureLiteracyActivity", top());
        assertTrue(phone.text().contains("1/2"));

        phone.tap("ll_Identify");
        assertEquals("PictureRecognitionActivity", top());
        assertTrue(phone.text(), phone.text().contains("HELLO 2024"));

        phone.back();
        ((Banner<?, ?>) phone.find("banner")).setCurrentItem(1);
        phone.settle();
        assertTrue(phone.text().contains("2/2"));
        phone.tap("ll_Identify");
        assertTrue(phone.text(), phone.text().contains("WORLD 77"));
        List<String> texts = new ArrayList<>();
        // Records are compared as a set of trimmed contents, so their order by date does not
        // matter, only that each picture produced its own record.
        for (WordModel record : WordModelQuery.findAllSortedByDate()) {
            texts.add(record.getContent().trim());
        }
        assertTrue("each picture has its own record: " + texts, texts.containsAll(Arrays.asList("HELLO 2024", "WORLD 77")));

        phone.back().back();
        assertTrue(phone.text().contains("图片转文字"));
        phone.tap("tabMine");
        // Free uses are counted down by each job: two recognitions leave 1 here, one scribble
        // leaves 2 in the scribble test, and three recognitions leave none, which blocks scribble.
        assertTrue(phone.text(), phone.text().contains("剩余免费次数：1"));
    }

    @Test
    public void albumPictureSavedBeforeIsRenamedWhenPickedAgain() throws Exception {
        open("pictureRecognition");
        String page = picture("HELLO 2024");
        phone.pick(page).tap("ll_save");
        // The same file path is picked a second time, and the record is later found by that path,
        // so renaming must change the record saved on the first pick.
        phone.tap("tabHome").tap("pictureRecognition").pick(page).tap("ll_rename");
        phone.type("nameEt", "Receipt8").tap("confirmBt");
        assertEquals("修改成功", phone.toast());
        assertEquals("Receipt8", WordModelQuery.findByImgPath(page).get(0).getTitle());
    }

    @Test
    public void cameraSingleShotIsRecognised() throws Exception {
        open("openCamera");
        assertEquals("CameraActivity", top());
        // Must be set before the shutter is tapped, because the picture path is read at the moment
        // the picture is taken.
        System.setProperty("camera.picture", picture("HELLO 2024"));
        phone.tap("shutterIv");
        assertEquals("PictureLiteracyActivity", top());
        assertTrue(phone.text().contains("1/1"));

        phone.tap("ll_Identify");
        assertTrue(phone.text(), phone.text().contains("HELLO 2024"));
    }

    @Test
    public void cameraMultiPageTakesUpToFiveAndDeletes() throws Exception {
        open("openCamera");
        phone.tap("multipleTv");
        System.setProperty("camera.picture", picture("WORLD 77"));
        // The only shot is deleted before Done, so nothing is handed over and the camera screen
        // stays on top.
        phone.tap("shutterIv").tap("del_iv").tap("doneTv");
        assertEquals("no picture left: nothing to hand over", "CameraActivity", top());

        // The property still names the WORLD picture here, so the first of the five pages is WORLD
        // 77.
        phone.tap("shutterIv");
        System.setProperty("camera.picture", picture("HELLO 2024"));
        for (int i = 0; i < 4; i++) {
            phone.tap("shutterIv");
        }
        // One WORLD shot plus four HELLO shots make 5, so this sixth tap is refused with the limit
        // toast and the list stays at 5.
        phone.tap("shutterIv");
        assertEquals("最多只能拍摄5张照片", phone.toast());
        assertEquals(5, ((RecyclerView) phone.find("picturesRv")).getAdapter().getItemCount());

        // The WORLD page is the one deleted, which leaves 4 HELLO pages; the counter then reads
        // 1/4 and recognition shows HELLO 2024.
        phone.tap("del_iv");
        assertEquals(4, ((RecyclerView) phone.find("picturesRv")).getAdapter().getItemCount());
        phone.tap("doneTv");
        assertEquals("PictureLiteracyActivity", top());
        assertTrue(phone.text().contains("1/4"));
        phone.tap("ll_Identify");
        assertTrue("the deleted WORLD page is gone: " + phone.text(), phone.text().contains("HELLO 2024"));
    }

    @Test
    public void cameraIdDocumentModeIsRecognised() throws Exception {
        open("Identification");
        assertTrue(phone.find("firstCertificateView").isShown());
        // Choosing the second document type swaps the first framing view for the other one.
        phone.tap("certificateRv@1");
        assertFalse(phone.top().findViewById(R.id.firstCertificateView).isShown());
        assertTrue(phone.find("otherCertificateView").isShown());

        System.setProperty("camera.picture", picture("HELLO 2024"));
        phone.tap("shutterIv");
        assertEquals("PictureLiteracyActivity", top());
        phone.tap("ll_Identify");
        assertTrue(phone.text(), phone.text().contains("HELLO 2024"));
    }

    @Test
    public void handwritingCaptureTurnsThePictureByItsExif() throws Exception {
        open("documentRecognition");
        assertEquals("HandWriteCameraActivity", top());
        // Flash, flip to the front camera, flash again: only the second flash tap is refused, with
        // a toast about the front camera.
        phone.tap("flashIv").tap("flipIv").tap("flashIv");
        assertEquals("前置摄像头不能打开闪光灯", phone.toast());
        // Flips back to the rear camera before the capture.
        phone.tap("flipIv");

        // The text in this JPEG reads correctly only after the 90-degree EXIF turn is applied to
        // the picture.
        System.setProperty("camera.picture", sidewaysJpeg("HELLO 2024"));
        phone.tap("cameraIv");
        assertEquals("PictureRecognitionActivity", top());
        assertTrue(phone.text(), phone.text().contains("HELLO 2024"));
    }

    @Test
    public void handwritingAlbumWithOnePictureShowsItsText() throws Exception {
        open("documentRecognition");
        // With a single picture the handwriting album skips the review screen and goes straight to
        // the result.
        phone.tap("pull_album_iv").pick(picture("WORLD 77"));
        assertEquals("PictureRecognitionActivity", top());
        assertTrue(phone.text(), phone.text().contains("WORLD 77"));

        // back on the camera, the album opens again for the next picture
        phone.back().tap("pull_album_iv").pick(picture("HELLO 2024"));
        assertTrue(phone.text(), phone.text().contains("HELLO 2024"));
    }

    @Test
    public void batchRecognisesEachPictureIntoItsOwnRecord() throws Exception {
        open("documentRecognition");
        // With two pictures the same album opens a list that already holds the text of each one.
        phone.tap("pull_album_iv").pick(picture("HELLO 2024"), picture("WORLD 77"));
        assertEquals("WordListActivity", top());
        assertTrue(phone.text(), phone.text().contains("HELLO 2024") && phone.text().contains("WORLD 77"));

        phone.tap("wordListRv@1");
        assertEquals("PictureRecognitionActivity", top());
        assertTrue(phone.text(), phone.text().contains("WORLD 77"));
        phone.back().tap("toolbar_back");
        assertEquals("MainActivity", top());
        // Each batch picture left one record on the home list, so it holds 2 items.
        assertEquals(2, ((RecyclerView) phone.find("recycle")).getAdapter().getItemCount());
    }

    @Test
    public void resultIsEditedCopiedAndShared() throws Exception {
        recognise("HELLO 2024");
        // The result text stays disabled until the edit button is tapped, and the new text is
        // typed only after that.
        assertFalse(phone.find("text_content").isEnabled());
        phone.tap("editorLl").type("text_content", "HELLO 2025");
        assertTrue(phone.find("text_content").isEnabled());

        phone.tap("copyLl");
        assertEquals("已复制到剪贴板", phone.toast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("HELLO 2025", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        phone.tap("shareLl");
        // Sharing sends a wrapping intent out of the app; the inner share intent sits under
        // EXTRA_INTENT and carries the edited text.
        Intent shared = phone.outside().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("HELLO 2025", shared.getStringExtra(Intent.EXTRA_TEXT));

        // Text holding only a space is refused with a toast instead of being shared.
        phone.type("text_content", " ").tap("shareLl");
        assertEquals("请输入文字内容", phone.toast());
    }

    @Test
    public void homeRecordsOpenToggleSavedAndDelete() throws Exception {
        recognise("HELLO 2024");
        phone.back().back();
        assertEquals("MainActivity", top());
        // The first tap on the list's select icon saves the record, so it appears on the file tab;
        // the second tap at the next step unsaves it.
        phone.tap("selectIv").tap("tabFile");
        assertTrue("saved from the list: " + phone.text(), phone.text().contains("图片转文字"));
        phone.tap("tabHome").tap("selectIv").tap("tabFile");
        assertTrue(phone.text().contains("暂无记录"));

        phone.tap("tabHome").tap("recycle@0");
        assertEquals("PictureLiteracyActivity", top());
        phone.tap("ll_Identify");
        assertTrue(phone.text(), phone.text().contains("HELLO 2024"));

        // A long press on the first record shows a delete confirmation naming it instead of
        // opening it.
        phone.back().back().longPress("recycle@0");
        assertEquals("a long press does not open the record", "MainActivity", top());
        assertTrue(phone.text(), phone.text().contains("确定要删除“图片转文字"));
        phone.tap("determine");
        assertTrue(phone.text(), phone.text().contains("暂无记录"));
    }

    @Test
    public void saveReturnsToTheSaveFilePageAndRenameRenames() throws Exception {
        recognise("HELLO 2024");
        // Back from the result to the review screen, where saving returns to the main screen on
        // the saved-files page.
        phone.back().tap("ll_save");
        assertEquals("MainActivity", top());
        assertEquals("已保存", phone.toast());
        assertTrue(phone.text(), phone.text().contains("图片转文字"));

        phone.tap("collectionRv@0");
        assertEquals("PictureLiteracyActivity", top());
        phone.tap("ll_rename").type("nameEt", "Receipt7").tap("confirmBt");
        assertEquals("修改成功", phone.toast());
        phone.back();
        assertTrue(phone.text(), phone.text().contains("Receipt7"));
    }

    @Test
    public void saveFileTabSearchesAndUnsaves() throws Exception {
        open("pictureRecognition");
        phone.pick(picture("HELLO 2024")).tap("ll_save");
        assertTrue(phone.text().contains("图片转文字"));

        // The search box filters saved records by title: an unmatched query empties the list and a
        // matching prefix brings the record back.
        phone.type("searchTitle", "zzz");
        assertTrue(phone.text().contains("暂无记录"));
        phone.type("searchTitle", "图片");
        assertTrue(phone.text().contains("图片转文字"));

        phone.tap("selectIv");
        // The notice from unsaving is a popup window, taken from Robolectric's record of the
        // latest one shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ArrayList<View> notice = new ArrayList<>();
        popup.getContentView().findViewsWithText(notice, "已取消收藏", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, notice.size());
        assertFalse("the notice closes by itself", popup.isShowing());
        assertTrue(phone.text().contains("暂无记录"));
    }

    @Test
    public void ocrErrorAnswerRecordsNothing() throws Exception {
        open("pictureRecognition");
        File broken = folder.newFile("broken.png");
        // Bytes that decode as no picture, so recognition returns an error: only a toast appears
        // and no record is stored.
        Files.write(broken.toPath(), "not a picture".getBytes());
        phone.pick(broken.getPath()).tap("ll_Identify");
        assertEquals("PictureLiteracyActivity", top());
        assertEquals("未识别到文字，请换一张图片重试", phone.toast());
        phone.back();
        assertTrue(phone.text().contains("暂无记录"));
    }

    @Test
    public void recordWhosePictureIsGoneShowsNoPicture() throws Exception {
        recognise("HELLO 2024");
        phone.back().back();
        Context app = RuntimeEnvironment.getApplication();
        // Stored picture copies whose names start with image-to-text are looked for in both the
        // internal and the external files folder, and each one found is deleted, leaving the
        // record without its picture.
        for (File dir : new File[]{app.getFilesDir(), app.getExternalFilesDir("")}) {
            for (File copy : dir.listFiles((d, name) -> name.startsWith("image-to-text"))) {
                assertTrue(copy.delete());
            }
        }
        phone.tap("recycle@0");
        // The review screen shows its no-picture view, and scribble is refused with a toast.
        assertTrue(phone.find("noPic").isShown());
        phone.tap("ll_Scribble");
        assertEquals("PictureLiteracyActivity", top());
        assertEquals("图片不存在或已被删除", phone.toast());
    }

    @Test
    public void withNoFreeUsesLeftTheGatesSendToMembership() throws Exception {
        recognise("HELLO 2024");
        // Two more recognitions after the first use up all three free uses.
        phone.back().tap("ll_Identify").back().tap("ll_Identify").back();
        phone.tap("ll_Scribble");
        assertEquals("no scribble without free uses", "PictureLiteracyActivity", top());

        phone.back().tap("recycle@0");
        // With no free uses left, opening a record shows the membership prompt; after cancelling
        // it, the camera action leads to the membership screen.
        assertTrue(phone.text(), phone.text().contains("开通会员"));
        phone.tap("cancelTv").tap("openCamera");
        assertEquals("MemberActivity", top());
    }

    @Test
    public void bannerPagesOpenTheirTargets() {
        phone.tap("banner@0");
        assertEquals("TutorialActivity", top());
        phone.back();
        phone.tap("banner@1");
        // The first banner page opens the tutorial directly, while the second one needs a
        // logged-in user.
        assertEquals("the second page needs a login", "LoginActivity", top());
    }

    @Test
    public void scribbleDrawsSavesAndTheReviewShowsIt() throws Exception {
        open("pictureRecognition");
        String path = picture("HELLO 2024");
        phone.pick(path).tap("ll_Scribble");
        assertEquals("ScribblePageActivity", top());
        phone.tap("ll_Brush");
        ((SeekBar) phone.find("sbSize")).setProgress(80);
        ((SeekBar) phone.find("sbOpacity")).setProgress(100);
        // Picks the fifth colour, the red that red() counts.
        phone.tap("rvColor@4").back().drag("photoEditorView").tap("finishTv");

        assertEquals("PictureLiteracyActivity", top());
        // Decodes the file again from the picked path, so this checks that the finished scribble
        // was written back over the original picture.
        assertTrue("the saved picture has the stroke", red(BitmapFactory.decodeFile(path)) > 1000);
        assertTrue("the review screen shows it", red(draw(phone.find("banner"))) > 1000);
        phone.back().tap("tabMine");
        assertTrue(phone.text(), phone.text().contains("剩余免费次数：2"));
    }

    @Test
    public void scribbleBrushUndoRedoAndEraser() throws Exception {
        open("pictureRecognition");
        phone.pick(picture("HELLO 2024")).tap("ll_Scribble").drag("photoEditorView");
        // Dragging before the brush is turned on must leave no red pixel.
        assertEquals("the brush starts off", 0, red(draw(phone.find("photoEditorView"))));
        phone.tap("ll_Brush").tap("rvColor@4").back().drag("photoEditorView");
        assertTrue(red(draw(phone.find("photoEditorView"))) > 500);
        // Undo removes the only stroke, redo brings it back, and the eraser dragged along the same
        // path clears it again.
        phone.tap("ll_go_back");
        assertEquals(0, red(draw(phone.find("photoEditorView"))));
        phone.tap("ll_next_step");
        assertTrue(red(draw(phone.find("photoEditorView"))) > 500);
        phone.tap("ll_rubber").drag("photoEditorView");
        assertEquals(0, red(draw(phone.find("photoEditorView"))));
    }

    /** From the main screen: the action sends a new user to log in (a phone account), then asks for the permission. */
    private void open(String action) {
        phone.tap(action);
        assertEquals("LoginActivity", top());
        // The phone number is the method name plus the current time in milliseconds, so each login
        // is a new user with fresh free uses.
        phone.tap("confirmIv").tap("phone_tv").type("phoneEt", test.getMethodName() + System.currentTimeMillis()).tap("phoneLoginBtn");
        assertEquals("MainActivity", top());
        // The second tap, after login, starts the action; determine confirms the permission
        // request that comes first.
        phone.tap(action).tap("determine");
    }

    /** An album picture recognised from the review screen, on the result screen. */
    private void recognise(String text) throws Exception {
        open("pictureRecognition");
        phone.pick(picture(text)).tap("ll_Identify");
        assertEquals("PictureRecognitionActivity", top());
    }

    private String top() {
        // Activity simple names are what every screen assertion compares against.
        return phone.top().getClass().getSimpleName();
    }

    /** Large dark text on white, as a PNG. */
    private String picture(String text) throws Exception {
        // Landscape 800x300 canvas, wide enough for 80px bold text starting at x=40.
        Bitmap bitmap = Bitmap.createBitmap(800, 300, Bitmap.Config.ARGB_8888);
        write(bitmap, text, 0);
        return save(bitmap, ".png", Bitmap.CompressFormat.PNG);
    }

    /** A JPEG taken with the phone turned: the text runs bottom to top, and the EXIF says turn it 90 degrees. */
    private String sidewaysJpeg(String text) throws Exception {
        // Portrait 300x800 canvas, so the turned line of text fits along the height.
        Bitmap bitmap = Bitmap.createBitmap(300, 800, Bitmap.Config.ARGB_8888);
        write(bitmap, text, -90);
        String path = save(bitmap, ".jpg", Bitmap.CompressFormat.JPEG);
        ExifInterface exif = new ExifInterface(path);
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        return path;
    }

    private static void write(Bitmap bitmap, String text, int turn) {
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        if (turn != 0) {
            // Moving the origin to the bottom-left corner before turning by -90 makes the text's x
            // axis run upward. For 800 high, the text point (40, 190) lands at device (190, 760),
            // so the line runs from near the bottom edge toward the top.
            canvas.translate(0, bitmap.getHeight());
            canvas.rotate(turn);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(80);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        // Baseline at y=190 on a 300-high canvas leaves room above for the 80px glyphs; turned,
        // that becomes column 190 of 300.
        canvas.drawText(text, 40, 190, paint);
    }

    private String save(Bitmap bitmap, String suffix, Bitmap.CompressFormat format) throws Exception {
        // Each call makes a new unique file in the test folder, so drawing the same text twice
        // still gives two distinct paths.
        File file = File.createTempFile("page", suffix, folder.getRoot());
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 95 affects only the JPEG; PNG output is lossless and ignores it.
            bitmap.compress(format, 95, out);
        }
        return file.getAbsolutePath();
    }

    private static Bitmap draw(View view) {
        // The view must already be laid out: a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** How many pixels are the brush's red. */
    private static int red(Bitmap bitmap) {
        // decodeFile returns null for a file it cannot read, which would otherwise surface as a
        // less clear exception below.
        assertNotNull(bitmap);
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int c = bitmap.getPixel(x, y);
                // Counts only strong red: (255, 0, 0) passes, while black text, white ground and
                // grey anti-aliased edges all fail, because a grey with red above 200 also has
                // green and blue above 120.
                if (Color.red(c) > 200 && Color.green(c) < 120 && Color.blue(c) < 120) {
                    count++;
                }
            }
        }
        return count;
    }
}
