/*
 * Enumerates three storage locations: TalmeLio, InternalCard and ExternalCard.
 */
package com.talmelio;

public enum StorageLocation {
	TalmeLio, InternalCard, ExternalCard
}
