/*
 * Holds one error's code, message and domain. Equality is by value over all three, and toString
 * gives a pretty-printed JSON form from Gson that includes nulls.
 */
package ads.preload

import app.util.HashUtil
import com.google.gson.GsonBuilder
import um.c_2

class ApiError(
    @field:c_2("Code")
    override val code: Int,
    @field:c_2("Message")
    val message: String,
    @field:c_2("Domain")
    val domain: String
) : BaseResult<Int>() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ApiError) {
            return false
        }
        val apiError = other
        if (code != apiError.code) {
            return false
        }
        if (message != apiError.message) {
            return false
        }
        if (domain != apiError.domain) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Multiplies the code by 31, folds in the message through HashUtil, then adds the domain's
        // hash, so it uses the same three fields that equals compares.
        var i = code.hashCode()
        i *= 31
        i = HashUtil.combine(message, i)
        return domain.hashCode() + i
    }

    override fun toString(): String {
        return GsonBuilder().setPrettyPrinting().serializeNulls().create().toJson(this)
    }
}
