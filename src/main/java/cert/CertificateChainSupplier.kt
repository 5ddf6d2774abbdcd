/*
 * Turns a peer's certificate chain into a list of X509 certificates when invoked, first cleaning
 * it through the pinner's cleaner for the given hostname.
 */
package cert

import java.security.cert.Certificate
import java.security.cert.X509Certificate
import okhttp3.internal.tls.CertificateChainCleaner

internal class CertificateChainSupplier(
    private val pinner: CertificatePinner,
    private val peerCertificates: List<Certificate>,
    private val hostname: String
) : () -> List<X509Certificate>  {
    override fun invoke(): List<X509Certificate> {
        // Without a cleaner, the peer chain is used as received.
        val cleanedPeerCertificates = pinner.certificateChainCleaner?.clean(peerCertificates, hostname)
            ?: peerCertificates
        // If any entry is not an X509Certificate, this cast throws ClassCastException.
        return cleanedPeerCertificates.map { it as X509Certificate }
    }
}
