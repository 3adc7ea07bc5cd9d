/*
 * Saves and loads a seven-entry high score table that lives in GameState's ranking array, using
 * the record store and recordId inherited from RecordState. load decodes the record that recordId
 * points to into new HighScoreEntry objects. When recordId is negative, load calls resetDefaults,
 * which fills the array with a descending default table, encodes it and adds it as a new record
 * whose id it keeps. save encodes the current array in the same name-then-score order and
 * overwrites that record. save therefore only works after load or resetDefaults has set recordId
 * to an existing record.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * Manages the recordstore and storing / loading of the high score ranking.
 */
public class RankingState extends RecordState {

	/**
	 * The name goes to RecordState; recordStore and recordId, used by every method below, are not
	 * declared here and come from that superclass.
	 */
	public RankingState(){
		// Changing this name opens a different store, so existing rankings would no longer be
		// found.
		super("com.solvitec.cosmox2d_ii_hscore");
	}

	/**
	 * Loads the ranking, or writes the default ranking when no record exists.
	 * @throws Exception If an error occurs loading the ranking.
	 */
	public void load() throws Exception {
		// Create input stream 
		DataInputStream inputStream = null;
		// Try to read the ranking from the record store
		if(recordId >= 0) {
			// Read record from disk
			byte[] recordData = recordStore.getRecord(recordId);
			// Record layout: seven entries in rank order, each a UTF name followed by an int
			// score. load, resetDefaults and save must all agree on it. A shorter record makes a
			// read throw.
			inputStream = new DataInputStream(new ByteArrayInputStream(recordData, 0, recordData.length));

			// Read ranking entries from inputStream
			for(int i = 0; i<7;i++) {
				// Replaces all seven slots, so ranking needs at least 7 entries.
				GameState.getInstance().ranking[i] = new HighScoreEntry();
				// readUTF reads a two-byte length and then that many modified UTF-8 bytes, exactly
				// what writeUTF produced.
				GameState.getInstance().ranking[i].name  = inputStream.readUTF();
				// readInt takes the next four bytes, high byte first, so one entry whose name has
				// n ASCII letters fills 2 + n + 4 bytes.
				GameState.getInstance().ranking[i].score = inputStream.readInt();
			}


			inputStream.close();
		} else {
			// Requires open() first. recordStore is used without a check.
			resetDefaults();
		}
	}
	
	/**
	 * Each call adds a further record and moves recordId to it, even if a record already exists;
	 * the seven defaults replace whatever the array held.
	 */
	public void resetDefaults() throws Exception {
                // Create output streams
                ByteArrayOutputStream bufferStream = null;
                DataOutputStream outputStream = null;

                bufferStream = new ByteArrayOutputStream();
                // outputStream writes into bufferStream, so after the flush below, toByteArray
                // returns the whole encoded table.
                outputStream = new DataOutputStream(bufferStream);

                // Write default ranking
            	for(int i = 6; i >= 0;i--) {

                    // i counts down from 6, so slot 0 gets 140 and slot 6 gets 20, descending in
                    // steps of 20.
                    GameState.getInstance().ranking[6-i] = new HighScoreEntry();
                    GameState.getInstance().ranking[6-i].name = "AAA";
                    GameState.getInstance().ranking[6-i].score = 20*(i+1);
        		// Each default entry is 2 + 3 bytes for "AAA" plus 4 bytes for the score, so the
        		// default record is 7 × 9 = 63 bytes long.
        		outputStream.writeUTF(GameState.getInstance().ranking[6-i].name);
        		outputStream.writeInt(GameState.getInstance().ranking[6-i].score);

            	}

            		// Commit ranking to buffer
                    outputStream.flush();

                    // Keeping the id returned by addRecord lets save overwrite this record instead
                    // of adding another.
                    byte[] recordStream = bufferStream.toByteArray();

                    // Store ranking into a new record
                    recordId = recordStore.addRecord(recordStream, 0, recordStream.length);
            
                    // Close streams
                    bufferStream.close();
                    outputStream.close();
		
	}

	/**
	 * Stores the ranking.
	 * @throws Exception If an error occurs storing the ranking.
	 */
	public void save() throws Exception {
                // Create output streams
                ByteArrayOutputStream bufferStream = null;
                DataOutputStream outputStream = null;

                bufferStream = new ByteArrayOutputStream();
                // The encoding is rebuilt in memory on every save; nothing is appended to the old
                // record bytes.
                outputStream = new DataOutputStream(bufferStream);

                // Write ranking
            	for(int i = 0; i < 7;i++) {

            		// Requires every entry to be non-null and recordId to point at an existing
            		// record. setRecord rejects -1.
            		outputStream.writeUTF(GameState.getInstance().ranking[i].name);
            		// The entries are written in index order 0 to 6, the same order load reads
            		// them back, so rank positions survive a round trip.
            		outputStream.writeInt(GameState.getInstance().ranking[i].score);

            	}

            		// Commit ranking to buffer
                    outputStream.flush();

                    // A longer or shorter name changes the record length; setRecord replaces the
                    // record's bytes in full, so no stale tail is left behind.
                    byte[] recordStream = bufferStream.toByteArray();

                    // Store ranking into record
                    recordStore.setRecord(recordId, recordStream, 0, recordStream.length);
            
                    // Close streams
                    bufferStream.close();
                    outputStream.close();

	}
}
