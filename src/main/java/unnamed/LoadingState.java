package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * 불러올 수 있는 스테이지 정보를 저장하는 레코드
 *
 */
public class LoadingState extends RecordState
{
    /**
     * Each record store is identified by this name, which RecordBase receives.
     */
    public LoadingState()
    {
        super("com.solvitec.cosmox2d_ii_loading");
    }

    /**
     * Reads the single int of the record into highestStage. If there is no record yet (recordId below
     * zero), it creates one instead.
     */
    public void load() throws Exception
    {
        ByteArrayInputStream bais = null;
        DataInputStream dis = null;
        
        if (this.recordId < 0)
        {
            this.createRecord();
        }
        else
        {
            byte[] data = this.recordStore.getRecord(this.recordId);
            bais = new ByteArrayInputStream(data, 0, data.length);
            dis = new DataInputStream(bais);            
            
            GameState.getInstance().highestStage = dis.readInt();            
            
            dis.close();
        }        
    }

    public void createRecord() throws Exception
    {
    	// -1 means no stage is saved. LoadingScreen lists stages only when highestStage is 0 or more.
    	GameState.getInstance().highestStage = -1;
        
        ByteArrayOutputStream baos = null;
        DataOutputStream dos = null;
        
        baos = new ByteArrayOutputStream();
        dos = new DataOutputStream(baos);
        
        // The record is just one big-endian int of 4 bytes, the layout load reads back.
        dos.writeInt(GameState.getInstance().highestStage);
        
        dos.flush();
        byte[] data = baos.toByteArray();
        this.recordId = this.recordStore.addRecord(data, 0, data.length);
        baos.close();
        dos.close();
    }

    /**
     * setRecord overwrites the existing record, so load or createRecord must have set recordId
     * first.
     */
    public void save() throws Exception
    {
        ByteArrayOutputStream baos = null;
        DataOutputStream dos = null;
        
        baos = new ByteArrayOutputStream();
        dos = new DataOutputStream(baos);

        dos.writeInt(GameState.getInstance().highestStage);
        
        dos.flush();
        byte[] data = baos.toByteArray();
        this.recordStore.setRecord(this.recordId, data, 0, data.length);
        baos.close();
        dos.close();
    }
}
