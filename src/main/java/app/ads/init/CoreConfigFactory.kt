/*
 * Builds a new CoreConfig from the owner's application context and app config on each call.
 */
package app.ads.init

import appconfig.AppConfig
import coreconfig.CoreConfig

class CoreConfigFactory(
    @JvmField val owner: AdController
) : () -> Any {

    override fun invoke(): Any {
        val owner = this.owner
        val context = owner.applicationContext
        val value = owner.appConfig.value as AppConfig
        return CoreConfig(context, value)
    }
}
