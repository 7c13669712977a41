/*
 * Builds a certificate signing request by assembling DER bytes by hand and returns it
 * Base64-encoded inside an AttestationRequest. A caller sets keyPair, extensions and version,
 * calls encodeSubject to fill subject, and then calls build. build encodes the request info, signs
 * those exact bytes with the private key, and wraps the info, the signature algorithm constant and
 * the signature in an outer SEQUENCE. Each layer is a tag byte, then a length from
 * Asn1Encoder.writeLength, then the content. Often a working list is cleared and refilled with the
 * wrapped bytes.
 */
package com.aldabex.mobile.auth

import android.util.Base64
import java.security.KeyPair
import java.security.Signature

internal class CsrBuilder {

    /**
     * The INTEGER is written as version minus one, so a value of 1 gives the bytes 02 01 00.
     */
    internal var version = 0.toByte()
    /**
     * Holds the encoded Name bytes; it is lateinit, so build fails unless encodeSubject has run
     * first.
     */
    internal lateinit var subject: ByteArray
    internal lateinit var keyPair: KeyPair
    /**
     * The value bytes of each claim are concatenated unchanged into the extension request
     * SEQUENCE.
     */
    internal lateinit var extensions: List<AttestationClaim>

    // Encodes the subject as a SEQUENCE holding a SET with one attribute SEQUENCE (attribute + UTF8String value)
    internal fun encodeSubject(subjectName: SubjectName) {
        val rdnSequence = ArrayList<Byte>()
        val value = subjectName.value
        // With a null value no attribute is written, and the result is an empty Name SEQUENCE.
        if (value != null) {
            val attribute = ArrayList<Byte>()
            attribute.addAll(AsnConstants.subjectNameOid.asList())

            //UTF8String
            val utf8String = ArrayList<Byte>()
            utf8String.add(0x0C.toByte())
            // For example, the value "ab" gives tag 0C, then its length, then the bytes 61 62.
            val valueBytes = value.toByteArray(Charsets.UTF_8)
            Asn1Encoder.writeLength(valueBytes.size, utf8String)
            utf8String.addAll(valueBytes.asList())
            attribute.addAll(utf8String.toByteArray().asList())

            //Create SEQUENCE
            val attributeSequence = ArrayList<Byte>()
            attributeSequence.add(0x30.toByte())
            Asn1Encoder.writeLength(attribute.size, attributeSequence)
            attributeSequence.addAll(attribute)
            // attribute is cleared and refilled so that it always holds the outermost layer built
            // so far, and the SET step reads its size the same way.
            attribute.clear()
            attribute.addAll(attributeSequence)

            //Create SET
            val attributeSet = ArrayList<Byte>()
            attributeSet.add(0x31.toByte())
            Asn1Encoder.writeLength(attribute.size, attributeSet)
            attributeSet.addAll(attribute)
            attribute.clear()
            attribute.addAll(attributeSet)

            rdnSequence.addAll(attribute.toByteArray().toList())
        }
        val nameSequence = ArrayList<Byte>()
        nameSequence.add(0x30.toByte())
        Asn1Encoder.writeLength(rdnSequence.size, nameSequence)
        nameSequence.addAll(rdnSequence)
        rdnSequence.clear()
        rdnSequence.addAll(nameSequence)
        subject = rdnSequence.toByteArray()
    }

    internal fun build(): AttestationRequest {
        val csrInfoSequence = createCsrInfoSequence()
        // The signature covers the exact info bytes that are embedded next, so the info must not
        // be rebuilt between these steps.
        val csrSignature = signCsrInfo(csrInfoSequence)
        val csrSequence = createCsrSequence(csrInfoSequence, csrSignature)
        // Base64.DEFAULT wraps the output into lines, so the string contains newline characters.
        val encodedCsr = Base64.encodeToString(csrSequence, Base64.DEFAULT)

        return AttestationRequest(encodedCsr)
    }

    // Wraps the request info, the signature algorithm and the signature in a SEQUENCE
    internal fun createCsrSequence(csrInfoSequence: ByteArray, csrSignature: ByteArray): ByteArray {

        val certificationRequest = ArrayList<Byte>()

        // The order is the info, then the algorithm identifier constant, then the BIT STRING
        // signature.
        certificationRequest.addAll(csrInfoSequence.toList())
        certificationRequest.addAll(AsnConstants.signatureAlgorithmOid.toList())
        certificationRequest.addAll(csrSignature.toList())

        val sequenceCertificationRequest = ArrayList<Byte>()
        sequenceCertificationRequest.add(0x30.toByte())
        Asn1Encoder.writeLength(certificationRequest.size, sequenceCertificationRequest)
        sequenceCertificationRequest.addAll(certificationRequest)

        certificationRequest.clear()
        certificationRequest.addAll(sequenceCertificationRequest)

        return certificationRequest.toByteArray()
    }

    // Builds the encoded request info: version, subject, public key and the extension request attribute
    fun createCsrInfoSequence(): ByteArray {
        // Fails early when the inputs are not set
        keyPair.public
        keyPair.private
        keyPair.private.isDestroyed
        subject
        //TODO: Validate the content of AttestationClaim is valid DER (each claim is SEQUENCE of TLV)

        val version = byteArrayOf(0x02, 0x01, (this.version - 1).toByte())
        val encodedSubject: ByteArray = subject
        val extensionBytes = ArrayList<Byte>()
        // extensions is lateinit and is first read here, so an unset list throws, while an empty
        // list yields an empty SEQUENCE.
        extensions.forEach {
            extensionBytes.addAll(it.value.asList())
        }

        // For a public key, getEncoded gives its SubjectPublicKeyInfo encoding, which is appended
        // unchanged after the subject.
        val publicKey = keyPair.public.encoded

        //Create CSR Blob
        val csrInfo = ArrayList<Byte>()
        csrInfo.addAll(version.asList())
        csrInfo.addAll(encodedSubject.asList())
        csrInfo.addAll(publicKey.asList())


        //Create SEQUENCE
        val extensionSequence = ArrayList<Byte>()

        extensionSequence.add(0x30.toByte())
        Asn1Encoder.writeLength(extensionBytes.size, extensionSequence)
        extensionSequence.addAll(extensionBytes)

        val extensionRequest = ArrayList<Byte>()

        //Create SET
        extensionRequest.add(0x31.toByte()) //tag
        Asn1Encoder.writeLength(extensionSequence.size, extensionRequest)
        extensionRequest.addAll(extensionSequence)

        val extensionRequestBlob = ArrayList<Byte>()
        extensionRequestBlob.addAll(AsnConstants.extensionRequestOid.asList())
        extensionRequestBlob.addAll(extensionRequest.toByteArray().asList())
        extensionSequence.clear()
        // extensionSequence is reused under a second name, so from here on both names refer to one
        // list.
        val extensionRequestSequenceBlob =
            extensionSequence
        extensionRequestSequenceBlob.add(0x30.toByte())
        Asn1Encoder.writeLength(extensionRequestBlob.size, extensionRequestSequenceBlob)
        extensionRequestSequenceBlob.addAll(extensionRequestBlob)

        //Take contents of extensionSequence and wrap in TAG 0
        val extensionRequestAsAttribute = ArrayList<Byte>()
        // The SEQUENCE is copied out before the shared list is cleared, because that same list
        // then receives the [0] tag and the copy as its content.
        extensionRequestAsAttribute.addAll(extensionRequestSequenceBlob.toByteArray().asList())

        extensionRequestSequenceBlob.clear()
        // 0xA0 is the context-specific constructed tag [0] that holds the request attributes.
        extensionRequestSequenceBlob.add(0xA0.toByte())
        Asn1Encoder.writeLength(
            extensionRequestAsAttribute.size,
            extensionRequestSequenceBlob
        )
        extensionRequestSequenceBlob.addAll(extensionRequestAsAttribute)

        csrInfo.addAll(extensionRequestSequenceBlob.toByteArray().asList())

        //Encode CSRInfo again as asn.1
        extensionSequence.clear()
        extensionSequence.add(0x30.toByte())
        Asn1Encoder.writeLength(csrInfo.size, extensionSequence)
        extensionSequence.addAll(csrInfo)

        return extensionSequence.toByteArray()
    }


    fun signCsrInfo(csr: ByteArray): ByteArray {
        // For SHA256withECDSA, sign returns the DER SEQUENCE of r and s, and initSign needs an EC
        // private key.
        val ecdsaSignature = Signature.getInstance("SHA256withECDSA")
        ecdsaSignature.initSign(keyPair.private)
        ecdsaSignature.update(csr)
        val signatureBytes = ecdsaSignature.sign()

        //Create BIT STRING for signature
        val signatureSequence = ArrayList<Byte>()

        var signatureBitString = ArrayList<Byte>()
        signatureBitString.add(0.toByte()) // no unused bits
        signatureBitString.addAll(signatureBytes.toList())
        signatureSequence.addAll(signatureBitString)

        //SIGNATURE
        signatureBitString = ArrayList()
        // 0x03 is the BIT STRING tag, and its content is the zero byte plus the signature, so the
        // length is the signature size plus one.
        signatureBitString.add(0x03.toByte())
        Asn1Encoder.writeLength(signatureSequence.size, signatureBitString)
        signatureBitString.addAll(signatureSequence)

        signatureSequence.clear()
        signatureSequence.addAll(signatureBitString)

        return signatureSequence.toByteArray()
    }
}
