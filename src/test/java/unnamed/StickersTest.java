package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class StickersTest {
    private static Container form() {
        return (Container) ScreenManager.getInstance().getCurrent().getComponentAt(0);
    }

    /** Waits until the UI thread has run the tasks posted so far, and the tasks those post. */
    private static void settle() throws Exception {
        boolean[] ran = { false };
        ScreenManager.getInstance().post(() -> ScreenManager.getInstance().post(() -> ran[0] = true));
        Emulator.until(() -> ran[0]);
    }

    /** With no groups stored the store prompts for a download, in lines; the downloaded groups open one by one, chosen with the keys, and FIRE picks the sticker the keys focus. */
    @Test
    public void browsesStoredGroupsAndOpensOne() throws Exception {
        Emulator.start();
        App.getNavigator().openSection(new Bundle());
        settle();
        StickerGroupForm empty = (StickerGroupForm) form();
        assertNull(StickerGroupForm.getGroupPicker(empty).getParent());
        TextLabel prompt = (TextLabel) ((Container) empty.getComponentAt(0)).getComponentAt(0);
        assertTrue(prompt.getHeight() >= prompt.getIcon().getHeight() + 2 * prompt.getStyle().getFont().getHeight());
        Emulator.press(javax.microedition.lcdui.Canvas.FIRE);
        settle();
        StickerGroupForm grid = (StickerGroupForm) form();
        GroupPicker picker = StickerGroupForm.getGroupPicker(grid);
        assertEquals(2, picker.getItems().size());
        Emulator.press(javax.microedition.lcdui.Canvas.DOWN);
        Emulator.press(javax.microedition.lcdui.Canvas.DOWN);
        Emulator.press(javax.microedition.lcdui.Canvas.FIRE);
        settle();
        StickerGroupForm group = (StickerGroupForm) form();
        assertEquals(161, StickerGroupForm.getMode(group));
        assertEquals(2, StickerGroupForm.getGroupId(group));
        assertEquals(2, StickerGroupForm.getStickerList(group).getComponentCount());
        assertEquals(160, ScreenStack.peek().getTarget());
        Emulator.press(javax.microedition.lcdui.Canvas.DOWN);
        Emulator.press(javax.microedition.lcdui.Canvas.DOWN);
        Emulator.press(javax.microedition.lcdui.Canvas.FIRE);
        assertEquals(1, group.pendingIndex);
        for (int i = 0; i < 3 && ScreenManager.getInstance().getCurrent() != Emulator.first; i++) Messenger.getInstance().back();
    }
}
