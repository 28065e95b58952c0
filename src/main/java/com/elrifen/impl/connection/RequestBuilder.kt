package com.elrifen.impl.connection

class RequestBuilder(private val requestCommands: MutableList<RequestCommand> = arrayListOf()) {

    fun getRequests(): String {
        // For example, two commands give "[a,b]" and none gives "[]".
        return requestCommands.joinToString(",", "[", "]") { it.toJson() }
    }
}
