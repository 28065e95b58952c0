package com.brideria.nesnplayer.services.api.nesn.model

/**
 * One entry of the watch screen's ott platform list; the app reads none of its fields.
 */
class Ott
