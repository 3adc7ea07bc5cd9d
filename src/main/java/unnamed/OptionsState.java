package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * 기본적인 옵션데이터들을 관리 
 *
 */

public class OptionsState extends RecordState {
	public OptionsState() {
		super("com.solvitec.cosmox2d_ii_options");
	}

	/**
	 * The record holds one int of GameFlags bits. An existing record's value goes to
	 * GameFlags.addOptionBits.
	 */
	public void load() throws Exception {
		ByteArrayInputStream bais = null;
		DataInputStream dis = null;

		if (this.recordId < 0) {
			this.createRecord();
		} else {
			byte[] data = this.recordStore.getRecord(this.recordId);
			bais = new ByteArrayInputStream(data, 0, data.length);
			dis = new DataInputStream(bais);
			GameFlags.addOptionBits(dis.readInt());
			dis.close();
		}
	}

	/**
	 * On first run, sets the default flags, then stores getOptionBits() so the new record matches them.
	 */
	public void createRecord() throws Exception {
		GameFlags.setMusicOn(true);
		GameFlags.setEffectsOn(false);
		GameFlags.setVibrationOn(true);
		GameFlags.setAutoFire(true);
		GameFlags.setDifficulty(8);

		ByteArrayOutputStream baos = null;
		DataOutputStream dos = null;

		baos = new ByteArrayOutputStream();
		dos = new DataOutputStream(baos);

		dos.writeInt(GameFlags.getOptionBits());

		dos.flush();
		byte[] data = baos.toByteArray();
		this.recordId = this.recordStore.addRecord(data, 0, data.length);
		baos.close();
		dos.close();
	}

	/**
	 * Needs recordId from load or createRecord, since setRecord overwrites that record.
	 */
	public void save() throws Exception {
		ByteArrayOutputStream baos = null;
		DataOutputStream dos = null;

		baos = new ByteArrayOutputStream();
		dos = new DataOutputStream(baos);

		dos.writeInt(GameFlags.getOptionBits());

		dos.flush();
		byte[] data = baos.toByteArray();
		this.recordStore.setRecord(this.recordId, data, 0, data.length);
		baos.close();
		dos.close();
	}
}
