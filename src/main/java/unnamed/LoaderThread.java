package unnamed;

/**
 * Worker thread that drains the loader's shared request list and either answers each request from
 * the image cache or starts a download or fetch for it.
 */
final class LoaderThread extends Thread {
	private boolean stopRequested;
	
	private final ResourceLoader loader;
	
	LoaderThread(final ResourceLoader loader) {
		this.loader = loader;
		
	    this.stopRequested = false;
	}
	
	@Override
	public final void run() {
		while (true) {
			Request request = null;
			
			// The list is locked while a request is taken and while an empty list is detected, so
			// the worker is interrupted and cleared inside the same lock that guards the list.
			synchronized (loader.getPendingRequests()) {
				if (loader.getPendingRequests().size() > 0) {
					// Requests are taken from the end of the list, so the most recently added one
					// is served first.
					request = (Request) loader.getPendingRequests().get(loader.getPendingRequests().size() - 1);
					loader.getPendingRequests().remove(loader.getPendingRequests().size() - 1);
				} else {
					if (loader.getWorker() != null) {
						loader.getWorker().interrupt();
					}
					
					loader.setWorker(null);
					
					return;
				}
			}
			
			if (request != null) {
				if (request instanceof NetworkRequest) {
					final NetworkRequest networkRequest = (NetworkRequest) request;
					
					final Listener listener = request.listener;
					final Dimensions dimensions = request.dimensions;
					
					final String resource = networkRequest.getUrl();
					final int maxSize = networkRequest.getMaxSize();
					
					// The key combines the URL with the maximum size, so one URL requested at two
					// maximum sizes gets two cache entries.
					final String key = ResourceLoader.getKey(resource, maxSize);
					
					Bitmap bitmap = ImageManager.getInstance().getBitmapFromCache(key, dimensions);
					
					if (bitmap != null) {
						if (listener != null) {
							// A width or height of -1 means no target size; otherwise the bitmap
							// is downscaled only when it exceeds the target in either direction,
							// e.g. target 100x100 with a 200x50 bitmap calls scaled(100, 100).
							if (dimensions.getWidth() != -1 && dimensions.getHeight() != -1) {
								if (dimensions.getWidth() < bitmap.getWidth() || dimensions.getHeight() < bitmap.getHeight()) {
									bitmap = bitmap.scaled(dimensions.getWidth(), dimensions.getHeight());
								}
								
								listener.onLoaded(resource, bitmap);
							} else {
								listener.onLoaded(resource, bitmap);
							}
						}
					} else {
						// Local files missing from the cache cannot be downloaded
						if (resource.indexOf("file://") != 0) {
							final String filename = UrlUtils.getFileName(key);
							final String prefix = networkRequest.getPrefix();
							// The dispatcher's cache key joins the request prefix with the suffix
							// of the file name derived from the key.
							final String cacheKey = prefix + UrlUtils.getSuffix(filename);
							
							final Object tag = networkRequest.getTag();
							final long timeout = networkRequest.getTimeout();
							
							RequestDispatcher.getInstance().add(resource, tag, 100, maxSize, cacheKey, timeout, ResourceLoader.getUserAgent());
							
							if (request != null) {
								// The request is parked under its key so that the finished
								// download can be matched back to it.
								loader.getPending().put(key, request);
							}
						} else {
							if (listener != null) {
								listener.onError(resource);
							}
						}
					}
				} else if (request instanceof LocalRequest) {
					final LocalRequest localRequest = (LocalRequest) request;
					
					final Listener listener = request.listener;
					final Dimensions dimensions = request.dimensions;
					
					final String key = KeyBuilder.build(localRequest.getId(), localRequest.getScale(), localRequest.getMode());
					
					// Local bitmaps are looked up by id, scale and mode, and the built key is what
					// the listener receives instead of a URL.
					Bitmap bitmap = ImageManager.getInstance().getBitmap(localRequest.getId(), localRequest.getScale(), localRequest.getMode(), (byte) 0, dimensions);
					
					if (bitmap != null) {
						if (listener != null) {
							if (dimensions.getWidth() != -1 && dimensions.getHeight() != -1) {
								if (dimensions.getWidth() < bitmap.getWidth() || dimensions.getHeight() < bitmap.getHeight()) {
									bitmap = bitmap.scaled(dimensions.getWidth(), dimensions.getHeight());
								}
								
								listener.onLoaded(key, bitmap);
							} else {
								listener.onLoaded(key, bitmap);
							}
						}
					} else {
						final FetchJob fetchJob = FetchJob.create(localRequest.getId(), loader.getSource());
						
						// Ties the fetch job's key to the bitmap key so the finished job can find
						// the waiting request; both are in place before the job runs.
						loader.getTracker().track(fetchJob.getKey(), key);
						
						// The request is stored before the job is submitted, so the job cannot
						// finish before its request can be found.
						loader.getPendingFetches().put(key, request);
						
						JobExecutor.getInstance().submit(fetchJob);
					}
				}
			}
		}
	}
}
