package cert

import okhttp3.internal.tls.CertificateChainCleaner

/**
 * Holds the cleaner CertificateChainSupplier trims peer chains with; without one the chain is used as
 * received.
 */
class CertificatePinner(val certificateChainCleaner: CertificateChainCleaner?)
