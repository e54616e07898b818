/*
 * Response holder whose public rooms list stays null until assigned.
 */
package tech.lanmevio.meetingsys.entity;

import java.util.List;

/**
 *会议室响应
 */
public class MeetingRoomResp {

    public List<MettingRoom> rooms;

}
