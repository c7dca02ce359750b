// Stand-in for YouTubeExtractor's VideoMeta (at.huber.youtubeExtractor): only a type in the
// callback; the stand-in extractor never produces one. Not the real library.
package at.huber.youtubeExtractor

class VideoMeta private constructor()
