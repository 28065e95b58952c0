/*
 * Retrofit interface that fetches posts and shows; each call returns a Single that emits the
 * decoded list once or fails with the request or parsing error.
 */
package com.brideria.nesnplayer.services.api.wordpress

import com.brideria.nesnplayer.services.api.wordpress.model.Post
import com.brideria.nesnplayer.services.api.wordpress.model.Show
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface WordPressApi {

    /**
     * The posts argument becomes the whole relative path, null query arguments are dropped from
     * the URL, and callers that omit context send context=embed.
     */
    @GET("{posts}")
    fun getPost(
        @Path("posts") posts: String?,
        @Query("page") page: Int?,
        @Query("per_page") perPage: Int?,
        @Query("categories") categories: String?,
        @Query("mvpd") mvpdId: String?,
        @Query(value = "context") context: String? = "embed"
    ): Single<List<Post>>

    /**
     * The shows of one post type (the category screen asks for "nesn_show"), at most perPage.
     */
    @GET("{type}")
    fun fetchShows(
        @Path("type") type: String,
        @Query("per_page") perPage: Int
    ): Single<List<Show>>
}
