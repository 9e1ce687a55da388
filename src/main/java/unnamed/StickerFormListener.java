package unnamed;

/** Handles the commands and grid selections of the sticker screens. */
public interface StickerFormListener {
    void handleCommand(ActionEvent ae);
}
