/*
 * Singleton cache for resources addressed by an id, a client id and a screen id. loadObject
 * returns a cached object if there is one. Otherwise it reads an ImageBundle (screen ids 2 and 5)
 * or a decoded Bitmap from an existing path and caches it, or asks ResourceLoader to fetch a
 * missing resource and returns null. requestText returns the path when it exists; otherwise it
 * submits one FetchJob per id and records the job id against the resource id in pending, which the
 * fetch listener can reach through getPending.
 */
package unnamed;

import java.io.InputStream;

public final class ResourceCache {
    
    private ObjectCache cache;
    
    private LongIntMap pending;
    
    private FetchListener loadListener = new CacheFetchListener(this);

    private static ResourceCache instance = null;

    
    private ResourceCache() {
        cache = new ObjectCache();
        pending = new LongIntMap();
    }
    
    public static synchronized ResourceCache getInstance() {
        if (instance == null) {
            instance = new ResourceCache();
        }
        return instance;
    }
    
    public final synchronized void evict(int id) {
        cache.remove(id);
    }
    
    public final String requestText(int id, short clientId, byte screenId) {
        String path = KeyBuilder.buildTextKey(id, clientId, screenId, "");

        if (UrlUtils.exists(path)) {
            return path;
        }
        
        // pending maps job ids to resource ids, so a scan of its values tells whether this id
        // already has a job, and a repeat call submits nothing more.
        if (!pending.containsValue(id)) {
            FetchJob job = FetchJob.create(id, loadListener);
            JobExecutor.getInstance().submit(job);
            pending.put(job.getId(), id);
        }
        
        return "";
    }
    
    public final Object loadObject(int id, short clientId, byte screenId) {
        if (cache.containsKey(id)) {
            return cache.get(id);
        }

        if (screenId == 2 || screenId == 5) {
            
            String path = KeyBuilder.buildKey(id, clientId, screenId, "");
            if (UrlUtils.exists(path)) {
                
                ImageBundle result = new ImageBundle(path);
                try {
                    result.load(false);
                    
                    // At two or more entries, the one at position 0 is removed before the new one
                    // is added, which keeps the cache to a couple of objects.
                    if (cache.size() >= 2) {
                        cache.removeAt(0);
                    }

                    cache.put(id, result);
                    return result;
                    
                } catch (Exception ex) { 
                    // Load failures, including running out of memory, give null and leave nothing
                    // cached.
                    return null;
                } catch (OutOfMemoryError ex) {
                    return null;
                }
            } else {
                ResourceLoader.getInstance().request(id, clientId, screenId, (byte) 0,
                                      50, null);
            }
        } else {
            InputStream stream = null;
            
            String path = KeyBuilder.buildKey(id, clientId, screenId, ""); 

            if (UrlUtils.exists(path)) {
                
                stream = UrlUtils.open(path);
                if (stream != null) {
                    
                    try {
                        Bitmap result = Bitmap.decode(stream);
                        // A stream that decodes to null is returned as null and is not cached, and
                        // the finally block closes the stream in every case.
                        if (result != null) {
                            if (cache.size() >= 2) {
                                cache.removeAt(0);
                            }
                            cache.put(id, result);
                        }
                        return result;
                    } catch (Exception e) {
                    } catch (OutOfMemoryError e) {
                    } finally {
                        UrlUtils.close(stream);
                    }
                }
            } else {
                ResourceLoader.getInstance().request(id, clientId, screenId, (byte) 0,
                                      50, null);
            }
        }

        return null;
    }
    
    public final Bitmap getLoaded(int id, byte state) {
        if (cache.containsKey(id)) {
            Object obj = cache.get(id);
            if (obj instanceof ImageBundle) {
                ImageBundle bundle = (ImageBundle) obj;
                if (bundle != null) {
                    // The state selects the image from a bundle; a cached Bitmap is returned
                    // whatever the state, and an id that is not cached gives null.
                    return bundle.getImage(state, false);
                }
            } else if (obj instanceof Bitmap) {
                return (Bitmap)obj;
            }
        }

        return null;
    }

    static LongIntMap getPending(ResourceCache cache) {
        return cache.pending;
    }
}
