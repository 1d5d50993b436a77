/*
 * Declares what a codec provides to send one HTTP request and read its response over an
 * HttpConnection: writing headers and body, flushing or finishing the request, reading headers,
 * body source and trailers, and cancelling.
 */
package unnamed;

public interface ExchangeCodec {
   int DISCARD_STREAM_TIMEOUT_MILLIS = 100;
   ExchangeCodecCompanion Companion = ExchangeCodecCompanion.$$INSTANCE;

   void cancel();

   BodySink createRequestBody(HttpRequest request, long contentLength);

   void finishRequest();

   void flushRequest();

   HttpConnection getConnection();

   BodySource openResponseBodySource(HttpResponse response);

   HttpResponse.Builder readResponseHeaders(boolean expectContinue);

   long reportedContentLength(HttpResponse response);

   HeaderList trailers();

   void writeRequestHeaders(HttpRequest request);
}
