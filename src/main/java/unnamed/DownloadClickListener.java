package unnamed;

/**
 * Downloads the sticker groups from the server (GET /stickers, {"groups":[{id, name,
 * stickers}]}), keeps them in the record store and opens the group grid again.
 */
final class DownloadClickListener implements ActionListener {
    private final StickerGroupForm form;

    DownloadClickListener(StickerGroupForm form) {
        this.form = form;
    }

    public void onEvent(ActionEvent event) {
        String json = Network.getInstance().call("stickers", "");
        try {
            if (json != null && FileStore.save(json.getBytes("UTF-8"), GroupEntry.STORE)) {
                Bundle data = new Bundle();
                data.setTarget(160);
                Messenger.getInstance().back();
                Messenger.getInstance().openScreen(data);
            }
        } catch (java.io.UnsupportedEncodingException e) {
            // UTF-8 is always there
        }
    }
}
