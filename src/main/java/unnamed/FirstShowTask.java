package unnamed;

/** Fills a sticker form once it is first shown: the stored groups, or the stickers of its group. */
final class FirstShowTask implements Runnable {
    private final StickerGroupForm form;

    FirstShowTask(StickerGroupForm form) {
        this.form = form;
    }

    public void run() {
        if (StickerGroupForm.getMode(form) == 160) {
            form.refreshStickers(GroupEntry.loadAll());
        } else {
            GroupEntry group = GroupEntry.find(StickerGroupForm.getGroupId(form));
            form.refreshGroups(group == null ? null : group.getStickers());
        }
    }
}
