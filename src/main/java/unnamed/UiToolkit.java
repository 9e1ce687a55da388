package unnamed;

import javax.microedition.lcdui.Font;

/** The menu fonts, and a short message shown over the current screen. */
class UiToolkit {
    static final AppFont defaultFont = AppFont.getDefault();
    static final AppFont captionFont = AppFont.create(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);

    static void showMessage(String text) {
        NoticeDialog notice = new NoticeDialog(null, "", text);
        notice.setDefaultButton();
        notice.show();
    }
}
