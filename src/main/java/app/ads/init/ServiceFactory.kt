/*
 * Builds a new EngineService on each call from the owner's host, application context, app config
 * cast to AppConfig and the options given at construction.
 */
package app.ads.init

import appconfig.AppConfig
import engine.EngineService
import model.ServiceOptions

class ServiceFactory(
    @JvmField val owner: AdController,
    @JvmField val config: ServiceOptions
) : () -> Any {

    override fun invoke(): Any {
        val owner = this.owner
        val host = owner.host
        val context = owner.applicationContext
        val value = owner.appConfig.value as AppConfig
        val config = this.config
        return EngineService(host, context, value, config)
    }
}
