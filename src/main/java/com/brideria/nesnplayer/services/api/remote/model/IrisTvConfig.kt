/*
 * Immutable data class holding IrisTvConfig settings; every field, numberRecommend and
 * numberOfNextRecommend included, is a non-null String.
 */
package com.brideria.nesnplayer.services.api.remote.model

data class IrisTvConfig(
        val baseURL : String,
        val watch : String,
        val next : String,
        val update : String,
        val lists : String,
        val platform : String,
        val numberRecommend : String,
        val numberOfNextRecommend : String,
        val accessToken: String,
        val clientToken: String )
