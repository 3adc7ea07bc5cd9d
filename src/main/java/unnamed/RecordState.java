package unnamed;

import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotOpenException;

/**
 * Holds one record. recordId -1 means no record has been chosen or written yet.
 */
public abstract class RecordState {

	public RecordState(String name){
		storeName = name;
		recordId = -1;
	}
	
	/** The storeName of the record store. */
	private String storeName;
	
	/** The record store. */
	public RecordStore recordStore;
	
	/** The record id. */
	public int recordId;

	/**
	 * Opens the recordstore.
	 * This method will look for the first record and use it if possible.
	 * @throws Exception If the record store cannot be opened.
	 */
	public void open() throws Exception {

		// Create / open the recordstore
		recordStore = RecordStore.openRecordStore(storeName, true);
		// If no recordId is set yet and records exist
		if(recordId == -1 && recordStore.getNumRecords() > 0) {//stored stuff
			// Try to get the first recordId
			int recordId = findFirstRecordId(recordStore);
			// Set found recordId, if there was no records this will retain -1
			this.recordId = recordId;
		}		
	}

	
	/**
	 * Finds the first recordId from the recordstore.
	 * @param recordStore The recordstore.
	 * @return The first recordid, or -1 if no record found.
	 */
	public int findFirstRecordId(RecordStore recordStore) throws RecordStoreNotOpenException {
		// Try to get any record
		RecordEnumeration tempRe = recordStore.enumerateRecords(null, null, false);
		// With no filter or comparator the enumeration order is undefined, so "first" is not
		// necessarily the lowest id.
		if(tempRe.hasNextElement()) {
			// Something found, use this recordId
			try {
				// An id that becomes invalid between these calls falls through to -1.
				return tempRe.nextRecordId();
			} catch (InvalidRecordIDException emergency) {
			}
		}
		
		// -1 leads load to write and add a fresh default record.
		return -1;
	}
}
