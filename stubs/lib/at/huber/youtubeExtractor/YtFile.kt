// Stand-in for YouTubeExtractor's YtFile (at.huber.youtubeExtractor): one extracted stream, by its
// URL. The stand-in extractor never produces one. Not the real library.
package at.huber.youtubeExtractor

class YtFile(val url: String)
