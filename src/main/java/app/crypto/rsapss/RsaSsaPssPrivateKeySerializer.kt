/*
 * Turns RSA-SSA-PSS parameters into a key template for the RsaSsaPssPrivateKey type URL. The proto
 * params, modulus size and encoded public exponent go into an RsaSsaPssKeyFormat, whose serialized
 * bytes become the template value. The output prefix type is mapped from the parameters' variant,
 * and the finished template is wrapped by ProtoParametersSerialization.create.
 */
package app.crypto.rsapss

import crypto.Parameters
import java.security.GeneralSecurityException
import proto.KeyTemplate
import proto.RsaSsaPssKeyFormat
import serialization.ParametersSerializer
import serialization.ProtoParametersSerialization
import signature.RsaSsaPssParameters

class RsaSsaPssPrivateKeySerializer : ParametersSerializer.SerializationFunction {
    @Throws(GeneralSecurityException::class)
    override fun toKeyData(key: Parameters): ProtoParametersSerialization {
        // The unchecked cast throws ClassCastException, not GeneralSecurityException, when given
        // any other Parameters subtype.
        val parameters = key as RsaSsaPssParameters
        val template = KeyTemplate.newBuilder().apply {
            setTypeUrl("type.googleapis.com/google.crypto.tink.RsaSsaPssPrivateKey")
            setValue(
                (RsaSsaPssKeyFormat.newBuilder().apply {
                    // Each setter writes into the builder's own copy of the message
                    val params = RsaSsaPssProtoSerialization.getProtoParams(parameters)
                    copyOnWrite()
                    RsaSsaPssKeyFormat.setParams(instance as RsaSsaPssKeyFormat, params)
                    val modulusSize = parameters.modulusSizeBits
                    copyOnWrite()
                    RsaSsaPssKeyFormat.setModulusSizeInBits(instance as RsaSsaPssKeyFormat, modulusSize)
                    // The format stores the exponent as bytes from encodeBigInteger rather than as
                    // a number.
                    val publicExponent = RsaSsaPssProtoSerialization.encodeBigInteger(parameters.publicExponent)
                    copyOnWrite()
                    RsaSsaPssKeyFormat.setPublicExponent(instance as RsaSsaPssKeyFormat, publicExponent)
                }.build() as RsaSsaPssKeyFormat).toByteString(),
            )
            setOutputPrefixType(RsaSsaPssProtoSerialization.outputPrefixTypeConverter.toProtoEnum(parameters.variant))
        }.build()
        return ProtoParametersSerialization.create(template)
    }
}
