/*
 * Wraps the entries of one folder in a list, where each DocumentBean describes a single entry
 * through plain getters and setters. Only the nested bean implements Serializable, so a single
 * entry can be serialized on its own while the wrapper cannot.
 */
package tech.lanmevio.meetingsys.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The entries of one folder of the resource centre.
 */
public class DocumentEntity {
    /**
     * Null until set; an empty folder and an unset list are told apart only by null versus an
     * empty list.
     */
    private List<DocumentBean> list;

    public List<DocumentBean> getList() {
        return list;
    }

    public void setList(List<DocumentBean> list) {
        this.list = list;
    }

    /**
     * One folder, file or video. It is kept with its download record.
     */
    public static class DocumentBean implements Serializable {
        private int id;
        /**
         * The int code is read against the value in the field comment; the class gives no other
         * value a meaning.
         */
        private int members;//0 免費
        /**
         * A long stored as given; the class does no date conversion.
         */
        private long publishtime;
        private String title;
        /**
         * A String, so the size is shown as given rather than computed from a byte count.
         */
        private String fileSize;
        /**
         * The kind is chosen by these codes, so code that branches on it must handle values
         * outside the two listed.
         */
        private int filetype;//1 視頻 2 文件夾
        /**
         * Reads 0 when never set, the same as a real count of zero.
         */
        private int downloadCount;
        private String pic;
        /**
         * fileLoc and fileName are separate strings, so a path and the name to show for it can
         * differ.
         */
        private String fileLoc;
        private String fileName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getMembers() {
            return members;
        }

        public void setMembers(int members) {
            this.members = members;
        }

        public long getPublishtime() {
            return publishtime;
        }

        public void setPublishtime(long publishtime) {
            this.publishtime = publishtime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getFileSize() {
            return fileSize;
        }

        public void setFileSize(String fileSize) {
            this.fileSize = fileSize;
        }

        public int getFiletype() {
            return filetype;
        }

        public void setFiletype(int filetype) {
            this.filetype = filetype;
        }

        public int getDownloadCount() {
            return downloadCount;
        }

        public void setDownloadCount(int downloadCount) {
            this.downloadCount = downloadCount;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getFileLoc() {
            return fileLoc;
        }

        public void setFileLoc(String fileLoc) {
            this.fileLoc = fileLoc;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }
    }
}
