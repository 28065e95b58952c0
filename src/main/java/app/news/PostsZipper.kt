/*
 * Pairs a fetched page of posts with the favorites map for PostsAttacher.
 */
package app.news

import com.brideria.nesnplayer.services.api.wordpress.model.Post

class PostsZipper(private val posts: List<Post>) : (Map<String, String>) -> Pair<List<Post>, Map<String,String>> {
    override fun invoke(values: Map<String, String>) = Pair(posts, values)
}
