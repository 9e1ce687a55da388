/*
 * Keeps chat entries in memory and persists their serialized bytes to a FileStore record named
 * "$CHAT$" plus the user id. entries holds live ChatEntry objects keyed by chat id. savedData
 * holds their byte form keyed by makeKey of the local user id and chat id, and is the map that
 * serialize writes and deserialize fills. getOrLoad builds an entry from savedData on first use,
 * and flush, saveAllAsync and commit copy entries back into savedData before writing. persist
 * writes nothing until load has run.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;

public final class ChatStore {
  private static ChatStore instance = null;

  private EntryMap entries;
  private EntryMap savedData;
  /**
   * Chat ids whose entries changed since the last commit; the stored value is always 0, so only
   * the presence of a key matters.
   */
  private LongIntMap dirtyIds;
  private SaveCallback listener = new SaveCallbackImpl(this);
  /**
   * Stays false until load completes, and persist returns without writing before then, so a store
   * that was never loaded does not overwrite the saved record.
   */
  private boolean loaded = false;

  public static ChatStore getInstance() {
    if (instance == null) {
      instance = new ChatStore();
    }
    return instance;
  }

  public ChatStore() {
    this.entries = new EntryMap();
    this.savedData = new EntryMap();
    this.dirtyIds = new LongIntMap();
  }

  public final ChatEntry getEntry(long id) {
    return (ChatEntry)this.entries.get(id);
  }

  public final ChatEntry getOrLoad(final ChatKey key) {
    if (key == null) {
      return null;
    }
    // Cached entries are refreshed from the key; new entries are filled from savedData when bytes
    // exist and then cached, so later calls find them in entries.
    ChatEntry entry = getEntry(key.getId());
    if (entry == null) {
      entry = new ChatEntry(key);
      byte[] data = null;
      // Saved bytes are keyed by local user and chat id together, so the same chat id under a
      // different local user maps to a different key.
      final long compositeKey = makeKey(AppConfig.localUserId, key.getId());
      if ((data = (byte[])this.savedData.get(compositeKey)) != null) {
        entry.load(data);
      }
      this.entries.put(key.getId(), entry);
    } else {
      entry.update(key);
    }
    return entry;
  }

  public final void release(final ChatKey key) {
    if (key == null) {
      return;
    }
    final ChatEntry entry = (ChatEntry)this.entries.get(key.getId());
    // Only a cached entry is detached and closed; the id is removed from entries either way, and
    // savedData keeps its bytes so a later getOrLoad can rebuild the entry.
    if (entry != null) {
      entry.detach();
      entry.close();
    }
    this.entries.remove(key.getId());
  }

  public final void releaseAll() {
    ChatEntry entry;
    final EntryIterator iter = this.entries.values();
    // Unlike release, each entry is also disposed before the map is emptied; savedData is kept.
    while (iter.hasNext()) {
      entry = (ChatEntry)iter.nextValue();
      entry.detach();
      entry.close();
      entry.dispose();
    }
    this.entries.clear();
  }

  public final void delete(final ChatKey key) {
    // Goes through getOrLoad, so an uncached chat is first created, then cleared and dropped from
    // both maps. The dirty mark makes the next commit persist even though the entry itself is
    // gone.
    final ChatEntry entry = getOrLoad(key);
    if (entry == null) {
      return;
    }
    entry.clearAll();
    final long compositeKey = makeKey(AppConfig.localUserId, key.getId());
    this.savedData.remove(compositeKey);
    this.entries.remove(key.getId());
    this.dirtyIds.put(key.getId(), 0);
  }

  /** Leaves the chat with a contact: saves it and releases its entry, keeping the saved bytes. */
  public final void remove(final Contact contact) {
    if (contact != null) {
      flush(AppConfig.localUserId);
      release(new ChatKey(contact.getId(), contact.getName()));
    }
  }

  public final void saveAllAsync(final long userId) {
    long id;
    ChatEntry entry;
    final EntryIterator iter = this.entries.keys();
    while (iter.hasNext()) {
      id = iter.nextKey();
      if ((entry = (ChatEntry)this.entries.get(id)) != null) {
        entry.prepareAsyncSave();
        byte[] data;
        // An entry whose toBytes returns null keeps whatever bytes savedData already held for it.
        if ((data = entry.toBytes()) == null) {
          continue;
        }
        final long compositeKey = makeKey(AppConfig.localUserId, id);
        this.savedData.put(compositeKey, data);
      }
    }
    // savedData is updated on the calling thread before the save thread starts.
    new ChatSaveThread(this, userId).start();
  }


  public final void flush(final long userId) {
    long id;
    ChatEntry entry;
    final EntryIterator iter = this.entries.keys();
    while (iter.hasNext()) {
      id = iter.nextKey();
      if ((entry = (ChatEntry)this.entries.get(id)) != null) {
        entry.prepareSyncSave();
        byte[] data;
        if ((data = entry.toBytes()) == null) {
          continue;
        }
        final long compositeKey = makeKey(AppConfig.localUserId, id);
        this.savedData.put(compositeKey, data);
      }
    }
    // Unlike saveAllAsync, this uses prepareSyncSave and writes on the calling thread.
    persist(userId);
  }

  private void persist(final long userId) {
    if (!this.loaded) {
      return;
    }
    FileStore.save(this.serialize(), "$CHAT$" + userId);
  }

  public final void load(final long userId) {
    // All three maps are emptied before reading, so nothing from a previous user remains; a
    // missing record leaves the store empty but still marks it loaded.
    this.entries.clear();
    this.savedData.clear();
    this.dirtyIds.clear();
    final String key = "$CHAT$" + userId;
    final byte[] data = FileStore.load(key);
    if (data != null) {
      deserialize(data);
    }
    this.loaded = true;
  }

  public final void commit(final long userId) {
    // With no dirty ids, commit returns before any persisting, network or scheduler call.
    if (this.dirtyIds.isEmpty()) {
      return;
    }
    long id;
    ChatEntry entry;
    final KeyIterator iter = this.dirtyIds.entries();
    while (iter.hasNext()) {
      id = iter.nextKey();
      if ((entry = (ChatEntry)this.entries.get(id)) != null) {
        final byte[] data;
        if ((data = entry.toBytes()) == null) {
          continue;
        }
        final long compositeKey = makeKey(AppConfig.localUserId, id);
        this.savedData.put(compositeKey, data);
      }
    }
    // Dirty ids are cleared before writing, so the write, network and scheduler calls never see
    // them.
    this.dirtyIds.clear();
    persist(userId);
    Network.getInstance().sendPending(AppConfig.localUserId, false);
    Scheduler.getInstance().runPending();
  }

  // Appends the decimal digits of lower to upper.
  private static long makeKey(final long upper, final long lower) {
    final String digits = String.valueOf(lower);
    long key = upper;
    // One multiply by ten per digit of lower, e.g. upper 12 and lower 345 give 12 × 1000 + 345 =
    // 12345.
    for (int i = 0; i < digits.length(); ++i) {
      key *= 10L;
    }
    key += lower;
    return key;
  }

  public final void markDirty(final ChatMessage message) {
    // The dirty mark goes to the other party of the chat: the target when the local user owns the
    // message, otherwise the owner.
    final long idx = (message.ownerId == AppConfig.localUserId) ? message.targetId : message.ownerId;
    this.dirtyIds.put(idx, 0);
  }

  public final void scheduleTask(final long lastCheck, final int delay) {
    Scheduler.getInstance().schedule(lastCheck, 0, -102, this.listener);
  }

  public static final ChatMessage sendChat(String text, final long ts,
                                           long generation, long countA, int countB, String replyId) {
    final ChatMessage message = new ChatMessage(text, ts, generation, null, countA, countB, -11, replyId, true);
    final ChatStore store = getInstance();
    final ChatEntry entry = store.getEntry(message.targetId);
    // The message is added to its partner's entry, if that entry is loaded; otherwise it goes only
    // to the network and the dispatcher.
    if (entry != null) {
      entry.addMessage(message);
    }
    final MessageRequest request = new MessageRequest();
    request.setZone(AppConfig.getZone());
    request.setOwner(AppConfig.getSessionKey());
    request.setRoute(ChatMessage.typeFor(countB,""), message.getRoute());
    request.setPayload(message.getPayload());
    Network.getInstance().send(request);
    message.setStatus(-27);
    MessageDispatcher.getInstance().dispatch(message);
    return message;
  }

  public static final void sendNotice(final String text, final long ts,
                                      final long epoch, final long priority, final int expectedBytes, final String timestamp) {
    final ChatMessage message = new ChatMessage(text, ts, epoch, timestamp, priority, -203, -11, "", true);
    final ChatStore store = getInstance();
    final ChatEntry entry = store.getEntry(message.targetId);
    if (entry != null) {
      entry.addMessage(message);
    }
    final MessageRequest request = new MessageRequest();
    request.setZone(AppConfig.getZone());
    request.setOwner(AppConfig.getSessionKey());
    request.setRoute(ChatMessage.typeFor(-203, timestamp), message.getRoute());
    request.setPayload(message.getPayload());
    request.setTimestamp(priority);
    Network.getInstance().send(request);
    NoticeDispatcher.getInstance().dispatch(message);
  }

  public static final void sendMessage(final String text, final long senderId, final long ts, final long timestamp,
      final int expectedBytes, final String nonce, final int categoryId, final short priority, final byte flags) {
    final ChatMessage message = new ChatMessage(text, senderId, ts, nonce, timestamp, -214, -11, "", true);
    // The filter result picks kind -154 or -150 before the message is stored or sent.
    if (MessageFilter.isFiltered(flags)) {
      message.setKind(-154);
    } else {
      message.setKind(-150);
    }
    message.setCount(categoryId);
    message.setWeight(priority);
    message.setPriority(flags);

    final ChatStore store = getInstance();
    final ChatEntry entry = store.getEntry(message.targetId);
    if (entry != null) {
      entry.addMessage(message);
    }
    final MessageRequest request = new MessageRequest();
    request.setZone(AppConfig.getZone());
    request.setOwner(AppConfig.getSessionKey());
    request.setRoute(ChatMessage.typeFor(-214, ""), message.getRoute());
    request.setTimestamp(timestamp);
    Network.getInstance().send(request);
    NoticeDispatcher.getInstance().dispatch(message);
  }

  private byte[] serialize() {
    final ByteArrayOutputStream bo = new ByteArrayOutputStream();
    final DataOutputStream dos = new DataOutputStream(bo);
    final EntryIterator e = this.savedData.keys();
    try {
      // Layout: an int 1, then for each saved entry a long key, an int length and that many bytes,
      // e.g. one 3-byte entry gives 4 + 8 + 4 + 3 = 19 bytes.
      dos.writeInt(1);
      while (e.hasNext()) {
        long id = e.nextKey();
        byte[] bytes = (byte[])this.savedData.get(id);
        dos.writeLong(id);
        dos.writeInt(bytes.length);
        dos.write(bytes);
      }
    } catch (IOException ioe) {
    }
    // The stream writes to memory, so the empty catch is not expected to run and the full buffer
    // is returned.
    return bo.toByteArray();
  }

  private void deserialize(final byte[] bytes) {
    if (bytes == null) {
      return;
    }

    final ByteArrayInputStream bi = new ByteArrayInputStream(bytes);
    final DataInputStream dis = new DataInputStream(bi);
    try {
      // The leading int is read and ignored. Records are read until the data ends with an
      // EOFException; that or any other exception stops reading, and records already read stay in
      // savedData.
      dis.readInt();
      do {
        long id = dis.readLong();
        final byte[] data = new byte[dis.readInt()];
        dis.readFully(data);
        this.savedData.put(id, data);
      }
      while (true);
    }
    catch (EOFException e) {
      return;
    }
    catch (Exception e) {
      return;
    }
  }

  /**
   * Static entry point that reaches the private persist, still subject to the loaded check.
   */
  static void persistStore(final ChatStore store, final long userId) {
    store.persist(userId);
  }
}
