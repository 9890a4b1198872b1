// Stand-in for the BidMachine MRAID renderer, an ad SDK piece: a script as an inline <script> tag.
package app.script

import app.model.ScriptConfig

object ScriptTagRenderer : (ScriptConfig) -> CharSequence {
    override fun invoke(script: ScriptConfig): CharSequence = "<script>" + script.source + "</script>"
}
